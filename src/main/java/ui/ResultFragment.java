/*
 * Dialog base that forwards view clicks to a host activity implementing View.OnClickListener,
 * binds views with ButterKnife between onViewCreated and onDestroyView, and keeps resultCode and
 * resultMode across recreation through the saved instance state.
 */
package ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base dialog fragment that forwards click events to the Activity it is
 * attached to, when that Activity is a View.OnClickListener.
 */
public abstract class ResultFragment extends DialogFragment implements View.OnClickListener {

  // Activity click callback
  public View.OnClickListener clickListener;

  /**
   * -1 and 1 are the defaults, and onSaveInstanceState and onCreate use the same ones, so a value
   * left at its default survives without being written.
   */
  public int resultCode = -1;

  public int resultMode = 1;

  public Unbinder unbinder;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    if (activity instanceof View.OnClickListener)
      clickListener = (View.OnClickListener) activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // dialog style and theme
    setStyle(STYLE_NO_TITLE, 2132082689);

    if (savedInstanceState != null) {
      resultCode = savedInstanceState.getInt("saved_result_code", -1);
      // A key missing from the bundle falls back to its default; for example, resultCode 5 with
      // resultMode 1 saves only the code and restores mode 1.
      resultMode = savedInstanceState.getInt("saved_result_mode", 1);
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();

    if (null != unbinder) {
      unbinder.unbind();
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    if (resultMode != 1)
      outState.putInt("saved_result_mode", resultMode);

    if (resultCode != -1)
      outState.putInt("saved_result_code", resultCode);
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  @Override
  public final void onDetach() {
    super.onDetach();

    // Cleared so the fragment holds no reference to the detached activity.
    clickListener = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    unbinder = ButterKnife.bind(this, view);
  }

  /**
   * Click callback
   */
  @Override
  public final void onClick(View v) {
    if (null != clickListener)
      clickListener.onClick(v);
  }
}
