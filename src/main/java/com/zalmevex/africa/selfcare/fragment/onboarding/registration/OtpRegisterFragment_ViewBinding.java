/*
 * Binds the OTP fragment's view fields to views found by resource id in its inflated layout, and
 * clears them again later. The constructor fills all seven annotated fields of the target, and a()
 * sets them all back to null and can succeed only once.
 */
package com.zalmevex.africa.selfcare.fragment.onboarding.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TimerView;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import n.b.c;

public class OtpRegisterFragment_ViewBinding implements Unbinder {
    /**
     * Held until a() runs and null afterwards, which is how a second a() call is detected.
     */
    public OtpRegisterFragment target;

    @UiThread
    public OtpRegisterFragment_ViewBinding(OtpRegisterFragment target, View source) {
        this.target = target;

        // Each lookup receives the field's layout id, a description naming the field, and the view
        // class the field is declared with.
        target.mContainerView = c.b(c.c(source, R.id.container, "field 'mContainerView'"), R.id.container, "field 'mContainerView'", RelativeLayout.class);
        target.mTvHeading = c.b(c.c(source, R.id.tv_heading, "field 'mTvHeading'"), R.id.tv_heading, "field 'mTvHeading'", TypefacedTextView.class);
        target.mTVNumber = c.b(c.c(source, R.id.tv_number, "field 'mTVNumber'"), R.id.tv_number, "field 'mTVNumber'", TypefacedTextView.class);
        target.mIvEdit = c.b(c.c(source, R.id.iv_edit, "field 'mIvEdit'"), R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
        target.mBtnResendOtp = c.b(c.c(source, R.id.btn_resend_otp, "field 'mBtnResendOtp'"), R.id.btn_resend_otp, "field 'mBtnResendOtp'", LinearLayout.class);
        target.mTimerView = c.b(c.c(source, R.id.view_timer, "field 'mTimerView'"), R.id.view_timer, "field 'mTimerView'", TimerView.class);
        target.mTvWrongOTP = c.b(c.c(source, R.id.tv_wrong_otp, "field 'mTvWrongOTP'"), R.id.tv_wrong_otp, "field 'mTvWrongOTP'", TypefacedTextView.class);

    }

    @Override
    @CallSuper
    public void a() {
        OtpRegisterFragment target = this.target;
        // A second call throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the old view hierarchy.
        target.mContainerView = null;
        target.mTvHeading = null;
        target.mTVNumber = null;
        target.mIvEdit = null;
        target.mBtnResendOtp = null;
        target.mTimerView = null;
        target.mTvWrongOTP = null;
    }
}
