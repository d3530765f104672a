/*
 * Drives the OTP step of registration: it shows the number being verified, runs a countdown, and
 * passes edit and resend actions to the host activity. setState is the single entry point for
 * screen changes. onViewCreated enters ROOT, which continues into TIMER_START; onTimerFinished
 * moves to TIMER_OVER, a resend click moves to REQUESTED, and the IViewCallback results onSuccess
 * and onError move to SUCCESS or FAILED. The click listeners, the timer callback and the event bus
 * registration are attached in onResume and removed in onPause, so they are wired only between
 * those two calls.
 */
package com.zalmevex.africa.selfcare.fragment.onboarding.registration;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.session2.BaseLogoutActivity;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import core.app.shared.lib.listener.OtpActionListener;
import core.app.shared.lib.listener.TimerListener;
import core.app.shared.lib.util.EventBusHolder;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import core.app.shared.lib.widget.TimerCountdown;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.views.TimerView;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.zalmevex.africa.selfcare.views.onboard.NumberKeyboard;

public class OtpRegisterFragment extends BaseFragment implements IViewCallback, TimerListener, NumberKeyboard.NumpadCallback {

    /**
     * The resource value is multiplied by 1000 to get the countdown length passed to
     * TimerCountdown, so a value of 30 gives 30000, counted down in steps of 1000.
     */
    public final int otpCountdownMillis = ResourceUtils.getInteger(R.integer.duration_otp_countdown) * 1000;

    @BindView(R.id.container)
    public RelativeLayout mContainerView;
    @BindView(R.id.tv_heading)
    public TypefacedTextView mTvHeading;
    @BindView(R.id.tv_number)
    public TypefacedTextView mTVNumber;
    @BindView(R.id.iv_edit)
    public ImageView mIvEdit;
    @BindView(R.id.btn_resend_otp)
    public LinearLayout mBtnResendOtp;
    @BindView(R.id.view_timer)
    public TimerView mTimerView;
    @BindView(R.id.tv_wrong_otp)
    public TypefacedTextView mTvWrongOTP;
    public OtpActionListener otpListener;

    /**
     * States handled by setState; ROOT is only a starting point that immediately continues into
     * TIMER_START.
     */
    public enum OtpState {
        ROOT,
        TIMER_START,
        TIMER_OVER,
        REQUESTED,
        SUCCESS,
        FAILED
    }

    public OtpRegisterFragment() {
        ResourceUtils.getInteger(R.integer.duration_otp_update_heading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.one_fragment_otp, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ROOT reads the arguments and starts the countdown as soon as the view exists.
        setState(OtpState.ROOT);
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a RegistrationInfo or null, otherwise this cast throws ClassCastException;
        // success itself only changes the state.
        RegistrationInfo registrationInfo = (RegistrationInfo) data;
        showSuccess();
    }

    @Override
    public void onError(String errorMessage, int errorCode, Object data) {
        // The same cast rule applies here; failure moves to FAILED, which re-enables edit and
        // resend.
        RegistrationInfo registrationInfo = (RegistrationInfo) data;
        showFailure();
    }

    public void showFailure() {
        setState(OtpState.FAILED);

        // The wrong-OTP label appears only when the fragment was added under the tag
        // "OtpRegisterFragment"; TIMER_START and a resend click hide it again.
        if (getTag().equals("OtpRegisterFragment")) {
            mTvWrongOTP.setVisibility(View.VISIBLE);
        }
    }

    public void showSuccess() {
        setState(OtpState.SUCCESS);
    }


    public void setState(OtpState state) {
        switch (state) {
            case ROOT: {
                // Arguments are optional: without them the number label keeps its inflated text
                // and the timer still starts.
                Bundle extras = getArguments();

                if (extras != null) {
                    String mobileNumber = extras.getString("siNumber");
                    // The number comes from the "siNumber" argument and is passed to the label
                    // together with the default country code string.
                    mTVNumber.setTextWithSpaces(ResourceUtils.getString(R.string.default_country_code),mobileNumber);


                    // When "otpCount" is present it must be a decimal integer string, because
                    // Integer.parseInt throws NumberFormatException otherwise.
                    String maxAttempts = extras.getString("otpCount");
                    if (null != maxAttempts) {
                        Integer.parseInt(maxAttempts);
                    }
                }

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

                // ROOT does no timer work itself; recursing into TIMER_START is what starts the
                // first countdown.
                setState(OtpState.TIMER_START);
                break;
            }
            case TIMER_START: {
                mTvWrongOTP.setVisibility(View.GONE);
                // Start the countdown, creating it on first use
                TimerView timerView = this.mTimerView;
                long duration = otpCountdownMillis;
                // The TimerCountdown is created once per TimerView and then reused, so later
                // TIMER_START calls run start() again on the same object with the same duration.
                if (timerView.countdown == null) {
                    timerView.countdown = new TimerCountdown(timerView, duration, 1000L, duration);
                }
                timerView.countdown.start();
                // finished is cleared after starting, so onResume does not show the resend button
                // while the countdown is running again.
                timerView.finished = false;
                mBtnResendOtp.setVisibility(View.GONE);
                break;
            }
            case TIMER_OVER: {
                // Resend becomes available only after the countdown ends; TIMER_START hides it
                // again.
                mBtnResendOtp.setVisibility(View.VISIBLE);
                break;
            }
            case REQUESTED: {
                // Edit and resend stay disabled after a resend request until onSuccess or onError
                // moves to SUCCESS or FAILED.
                setActionsEnabled(false);
                break;
            }
            case SUCCESS:
            case FAILED: {
                setActionsEnabled(true);
                break;
            }
        }
    }

    /**
     * Edit and resend are always toggled together. onResume also calls this with true, so
     * returning to the screen re-enables both, even from REQUESTED.
     */
    public final void setActionsEnabled(boolean enabled) {
        mIvEdit.setEnabled(enabled);
        mBtnResendOtp.setEnabled(enabled);


    }

    @Override
    public void onTimerFinished() {
        setState(OtpState.TIMER_OVER);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the host activity does not implement OtpActionListener, otpListener stays null, and
        // edit and resend clicks then reach only clickListener.
        if (activity instanceof OtpActionListener) {
            otpListener = (OtpActionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so the fragment keeps no reference to the detached activity.
        otpListener = null;
    }

    @Override
    public void onClick(View view) {
        // clickListener sees every click first, before the id-specific handling below.
        if (clickListener != null) {
            clickListener.onClick(view);
        }

        switch (view.getId()) {
            case R.id.iv_edit:
                if (otpListener != null) {
                    otpListener.onEditRequested();
                }
                break;

           
            case R.id.btn_resend_otp:
                // REQUESTED disables both actions before the listener is asked to resend, so a
                // second tap on the disabled button does not trigger another request.
                setState(OtpState.REQUESTED);

                mTvWrongOTP.setVisibility(View.GONE);

                if (otpListener != null) {
                    otpListener.onResendRequested();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, so this screen shows none.
        menu.clear();
        // The host activity must be a BaseLogoutActivity, or this cast throws ClassCastException.
        m.b.b.a actionbar = ((BaseLogoutActivity) getActivity()).getSupportActionBar();
        actionbar.F(getString(R.string.otp_verification));
        actionbar.t(false);
    }

    @Override
    public void onResume() {
        // Set before super.onResume() so the value is already in place when the base class
        // resumes.
        this.screenName = "OTP register";

        super.onResume();
        setActionsEnabled(true);

        // The timer callback is cleared in onPause, so this check of the finished flag shows the
        // resend button if the countdown ended while the fragment was paused.
        if (mTimerView.finished) {
            mBtnResendOtp.setVisibility(View.VISIBLE);
        }

        mIvEdit.setOnClickListener(this);

        mBtnResendOtp.setOnClickListener(this);

        mTimerView.setCallback(this);
        // Registered here and unregistered in onPause, so the registration lasts only from resume
        // to pause.
        EventBusHolder.bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        mIvEdit.setOnClickListener(null);

        mBtnResendOtp.setOnClickListener(null);

        mTimerView.setCallback(null);
        EventBusHolder.bus.unregister(this);
    }

    @Override
    public void onKeyPressed(String digit) {

    }

    @Override
    public void onKeyHeld() {
    }

    @Override
    public void onSubmit() {

    }

    @Override
    public void onSubmitReleased() {

    }
}
