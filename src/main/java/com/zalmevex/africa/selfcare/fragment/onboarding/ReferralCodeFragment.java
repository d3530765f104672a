package com.zalmevex.africa.selfcare.fragment.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.lib.ui.factory.viewmodel.AppViewModelFactory;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.core.shared.lib.fragment.onboarding.referral.ReferralViewModel;
import app.core.shared.lib.listener.OtpActionListener;
import app.core.shared.lib.util.AppPreferences;
import app.core.shared.lib.util.DeviceMetrics;
import app.core.shared.lib.util.WalletState;
import app.core.shared.lib.databinding.FragmentReferCodeBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.android.volley.toolbox.NetworkImageView;

import m.r.b0;
import m.r.d0;
import m.r.e0;

public class ReferralCodeFragment extends BaseFragment implements IViewCallback {

    @BindView
    public NetworkImageView bannerImageView;
    @BindView
    public TypefacedEditText etReferralCode;
    @BindView
    public TypefacedTextView submitButton;

    public final float bannerWidth = DeviceMetrics.screenSize.x;
    public final int bannerHeight = (int) bannerWidth;

    public OtpActionListener activityListener;

    public ReferralViewModel viewModel = null;
    public FragmentReferCodeBinding binding = null;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refer_code, container, false);
        AppDatabase database = AppDatabase.Companion.getInstance(requireContext().getApplicationContext());
        d0.b_2 factory = new AppViewModelFactory(database);

        // Look up the view model in the store under its default key, creating and storing it if absent
        e0 viewModelStore = getViewModelStore();
        String canonicalName = ReferralViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        b0 storedViewModel = viewModelStore.a.get(key);
        if (ReferralViewModel.class.isInstance(storedViewModel)) {
            if (factory instanceof d0.e) {
                ((d0.e) factory).b(storedViewModel);
            }
        } else {
            storedViewModel = factory instanceof d0.c
                    ? ((d0.c) factory).c(key, ReferralViewModel.class)
                    : factory.a(ReferralViewModel.class);
            b0 previousViewModel = viewModelStore.a.put(key, storedViewModel);
            if (previousViewModel != null) {
                previousViewModel.v();
            }
        }
        viewModel = (ReferralViewModel) storedViewModel;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup.LayoutParams params = bannerImageView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) bannerWidth, bannerHeight);
        } else {
            params.width = (int) bannerWidth;
            params.height = bannerHeight;
        }
        bannerImageView.setLayoutParams(params);
        bannerImageView.setDefaultImageResId(R.drawable.ic_banner_unavailable_home);
        bannerImageView.setErrorImageResId(R.drawable.ic_banner_unavailable_home);
        etReferralCode.setText(AppPreferences.getString("referrer_received", ""));
    }

    @OnClick
    public void onSkip() {
        if (activityListener != null) {
            activityListener.onReferralSkipped();
        }
    }

    @Override
    public void onResume() {
        screenName = "Referral code";
        super.onResume();
        etReferralCode.setOnEditorActionListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        etReferralCode.setOnEditorActionListener(null);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        switch (view.getId()) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityListener = null;
    }

    @OnClick
    public void onSubmit() {
        boolean isErrorFree = etReferralCode.getText().length() > 0;
        if (!isErrorFree) {
            showError(WalletState.getText(this, viewModel.getUiStrings().emptyCodeError));
        }
        etReferralCode.setSelected(!isErrorFree);
        if (!isErrorFree)
            return;

        if (activityListener != null) {
            activityListener.onReferralCodeSubmitted(etReferralCode.getText().toString().toUpperCase());
        }
        ValidationUtils.hideKeyboard(App.appContext, etReferralCode);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            onSubmit();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OtpActionListener) {
            activityListener = (OtpActionListener) activity;
        }
    }

    @Override
    public void onError(String message, int tag, Object formObject) {
        RegistrationInfo registrationInfo = (RegistrationInfo) formObject;
        showError(message);
    }

    @Override
    public void onSuccess(Object data) {
        RegistrationInfo registrationInfo = (RegistrationInfo) data;
        trackReferrerReceived();
    }

    public void showError(String message) {
        ValidationUtils.showError(etReferralCode, message);
    }

    public void trackReferrerReceived() {
        AppPreferences.putString("referrer_received", "");
    }
}
