/*
 * Abstract Fragment base that hands view clicks to its host activity: onAttach keeps the activity
 * as the click listener when it implements View.OnClickListener, onClick(View) forwards to it, and
 * onDetach clears it. ButterKnife binds views in onViewCreated, and onDestroyView releases the
 * resulting Unbinder, so these two calls must run in that order. onDestroy logs the names of the
 * activity's back stack entries. The editor, refresh and dialog-button callbacks do nothing;
 * subclasses may override onRefresh but not the final ones.
 */
package ui;

import app.wellanor.ui.WellaNorCameraFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.AppNavigator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;

public abstract class BaseDialogFragment extends Fragment implements View.OnClickListener,
        TextView.OnEditorActionListener,
        SwipeRefreshLayout.OnRefreshListener, DialogInterface.OnClickListener {

    /**
     * Host activity used as the click target; it is null until onAttach finds a listener and again
     * after onDetach.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        // The instanceof test also fails for null, so these nested checks leave clickListener
        // unchanged when no suitable activity is present.
        if (null != activity)
            if (activity instanceof View.OnClickListener)
                clickListener = (View.OnClickListener) activity;
    }

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        // The bound views stay valid until onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if ( unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        clickListener = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // log the names of the activity's back stack entries
        FragmentActivity activity = getActivity();
        Uri baseUri = AppNavigator.defaultUri;
        // Entries are read in order from the bottom of the stack (index 0) to the top.
        int count = activity.getSupportFragmentManager().getBackStackEntryCount();
        ArrayList backStack = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(index);
            backStack.add(entry.getName());
        }
        AppLogger.d("NAVIGATOR", "[backStack=" + backStack.toString() + "]");
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action to the default handling.
        return false;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public final void onClick(View view) {
       // Clicks are dropped while no host listener is attached.
       if ( null != clickListener )
           clickListener.onClick(view);
    }

    public boolean isSheet(){
        // True only for instances of WellaNorCameraFragment or its subclasses.
        return this instanceof WellaNorCameraFragment;
    }
}
