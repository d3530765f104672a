package ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.q_2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base dialog fragment that forwards click events to the Activity it is
 * attached to, when that Activity is a View.OnClickListener.
 */
public abstract class ResultFragment extends q_2 implements View.OnClickListener {

  // Activity click callback
  public View.OnClickListener clickListener;

  public int resultCode = -1;

  public int resultMode = 1;

  public Unbinder unbinder;

  @Override
  public void G(Activity activity) {
    H = true;

    if (activity instanceof View.OnClickListener)
      clickListener = (View.OnClickListener) activity;
  }

  @Override
  public void I(Bundle savedInstanceState) {
    super.I(savedInstanceState);

    // dialog style and theme
    t0(1, 2132082689);

    if (savedInstanceState != null) {
      resultCode = savedInstanceState.getInt("saved_result_code", -1);
      resultMode = savedInstanceState.getInt("saved_result_mode", 1);
    }
  }

  @Override
  public final void N() {
    super.N();
  }

  @Override
  public final void M() {
    super.M();

    if (null != unbinder) {
      unbinder.unbind();
    }
  }

  @Override
  public final void V(Bundle outState) {
    super.V(outState);

    if (resultMode != 1)
      outState.putInt("saved_result_mode", resultMode);

    if (resultCode != -1)
      outState.putInt("saved_result_code", resultCode);
  }

  @Override
  public final void W() {
    super.W();
  }

  @Override
  public final void X() {
    super.X();

    clickListener = null;
  }

  @Override
  public void Y(View view, Bundle savedInstanceState) {
    unbinder = ButterKnife.a(view, this);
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
