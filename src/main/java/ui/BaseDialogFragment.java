package ui;

import app.wellanor.ui.WellaNorCameraFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.A_2;
import androidx.fragment.app.E_2;
import androidx.fragment.app.X_2;
import androidx.fragment.app.a_2;
import androidx.swiperefreshlayout.widget.j_2;

import app.navigation.AppNavigator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;

public abstract class BaseDialogFragment extends A_2 implements View.OnClickListener,
        TextView.OnEditorActionListener,
        j_2, DialogInterface.OnClickListener {

    public View.OnClickListener clickListener;

    @Override
    public final void E() {
        H = true;
    }

    @Override
    public void H(Context context) {
        super.H(context);

        E_2 activity = p();
        if (null != activity)
            if (activity instanceof View.OnClickListener)
                clickListener = (View.OnClickListener) activity;
    }

    public Unbinder unbinder;

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
    }

    @Override
    public void S() {
        H = true;
    }

    @Override
    public void U() {
        H = true;
    }

    @Override
    public void W() {
        H = true;
    }

    @Override
    public void X() {
        H = true;
    }

    @Override
    public final void k0(boolean isVisibleToUser) {
        super.k0(isVisibleToUser);
    }

    @Override
    public void Y(View view,Bundle savedInstanceState) {
        unbinder = ButterKnife.a(view, this);
    }

    @Override
    public void M() {
        H = true;

        if ( unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public final void N() {
        H = true;

        clickListener = null;
    }


    @Override
    public void L() {
        H = true;

        // log the names of the activity's back stack entries
        E_2 activity = p();
        Uri baseUri = AppNavigator.BASE_URI;
        int count = activity.x().H();
        ArrayList backStack = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            X_2 fragmentManager = activity.x();
            a_2 entry;
            if (index == fragmentManager.d.size()) {
                entry = fragmentManager.h;
                if (entry == null) {
                    throw new IndexOutOfBoundsException();
                }
            } else {
                entry = (a_2) fragmentManager.d.get(index);
            }
            backStack.add(entry.i);
        }
        AppLogger.d("NAVIGATOR", "[backStack=" + backStack.toString() + "]");
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void a() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public final void onClick(View view) {
       if ( null != clickListener )
           clickListener.onClick(view);
    }

    public boolean isSheet(){
        return this instanceof WellaNorCameraFragment;
    }
}
