package com.zalmevex.africa.selfcare.fragment.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.android.volley.toolbox.NetworkImageView;

public class ReferralCodeFragment_ViewBinding implements Unbinder {
    public ReferralCodeFragment target;

    public View submitButtonView;
    public View skipButtonView;

    public ReferralCodeFragment_ViewBinding(ReferralCodeFragment target, View source) {
        this.target = target;
        target.bannerImageView = Utils.castView(Utils.findRequiredView(source, R.id.tv_header, "field 'bannerImageView'"), R.id.tv_header, "field 'bannerImageView'", NetworkImageView.class);
        target.etReferralCode = Utils.castView(Utils.findRequiredView(source, R.id.et_refer_code, "field 'etReferralCode'"), R.id.et_refer_code, "field 'etReferralCode'", TypefacedEditText.class);
        submitButtonView = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitButton' and method 'onSubmit'");
        target.submitButton = Utils.castView(submitButtonView, R.id.btn_submit, "field 'submitButton'", TypefacedTextView.class);
        submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        skipButtonView = Utils.findRequiredView(source, R.id.btn_skip, "method 'onSkip'");
        skipButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkip();
            }
        });
    }

    @Override
    public void unbind() {
        ReferralCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bannerImageView = null;
        target.etReferralCode = null;
        target.submitButton = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        skipButtonView.setOnClickListener(null);
        skipButtonView = null;
    }
}
