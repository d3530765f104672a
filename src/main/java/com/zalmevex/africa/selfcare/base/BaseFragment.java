package com.zalmevex.africa.selfcare.base;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseUtil;

import app.navigation.AppNavigator;

/**
 * Base of the app's plain fragments: binds the @BindView fields of the subclass once its view
 * exists, reports the screen named by {@link #screenName} on every resume, and lets the host
 * activity ask the fragment about a back press.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Name reported for this screen; subclasses set it before calling super.onResume().
     */
    public String screenName;

    /**
     * Progress dialog of this screen, if one is showing.
     */
    public Dialog progressDialog;

    public Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(screenName) && getActivity() != null) {
            FirebaseUtil.logScreenEvent(true, getActivity(), screenName);
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Opens the deep link a clicked card view carries in its R.id.uri tag; a view without one does
     * nothing here.
     */
    public void onClick(View view) {
        Object uri = view.getTag(R.id.uri);
        if (uri instanceof Uri && getActivity() != null) {
            AppNavigator.navigate(getActivity(), (Uri) uri, null);
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Called by the host activity on back press. Returns true when the fragment consumed the
     * press, so the activity skips its default back handling.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Asked by hosts that pop their own back stack: true lets the host pop this fragment.
     */
    public boolean canNavigateBack() {
        return true;
    }
}
