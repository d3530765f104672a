package app.onboarding.otp;

import Xa.F2_2;
import Xa.c3_2;
import Xa.i2_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.A_2;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.EnterOtpFragment;
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberFragment;

import app.reminder.ui.ProfileEntryPoint;
import app.reminder.ui.ReminderFragment;
import app.reminder.ui.ReminderAction;
import app.reminder.ui.PaymentReminderFragment;

/**
 * Four variants selected by fragmentType: 0, 1, 2 and any other value. The branches differ only in
 * the interface the d() result is cast to and the subclass this is cast to. A fragmentType that
 * does not match the subclass throws ClassCastException on first attach.
 */
public abstract class HiltFragmentBase extends A_2 implements Jd.b_2 {
    public final int fragmentType;
    public Hd.h componentManager;
    public boolean contextFixDisabled;
    /**
     * volatile so the double-checked creation in d() lets other threads see the holder only after
     * its constructor has finished. lock guards that creation.
     */
    public volatile Hd.f_2 componentHolder;
    public final Object lock;
    /**
     * Makes the entry-point cast run once, even though both H and G perform it.
     */
    public boolean injected;

    public HiltFragmentBase(int fragmentType) {
        super();
        this.fragmentType = fragmentType;
        lock = new Object();
        injected = false;
    }

    @Override
    public final Context r() {
        switch (fragmentType) {
            case 0: {
                if (super.r() == null && !contextFixDisabled) {
                    return null;
                }
                injectEnterOtp();
                return componentManager;
            }
            case 1: {
                if (super.r() == null && !contextFixDisabled) {
                    return null;
                }
                injectMobileNumber();
                return componentManager;
            }
            case 2: {
                if (super.r() == null && !contextFixDisabled) {
                    return null;
                }
                injectProfile();
                return componentManager;
            }
            default:
                if (super.r() == null && !contextFixDisabled) {
                    return null;
                }
                injectDefault();
                return componentManager;
        }
    }

    @Override
    public final void H(Context context) {
        switch (fragmentType) {
            case 0: {
                super.H(context);
                injectEnterOtp();
                if (!injected) {
                    injected = true;
                    EnterOtpEntryPoint o = (EnterOtpEntryPoint) d();
                    EnterOtpFragment injectedFragment = (EnterOtpFragment) this;
                    // getClass() only uses the cast result. A null d() result throws
                    // NullPointerException here, and a wrong type fails at the casts above.
                    o.getClass();
                }
                break;
            }
            case 1: {
                super.H(context);
                injectMobileNumber();
                if (!injected) {
                    injected = true;
                    MobileNumberEntryPoint x_ = (MobileNumberEntryPoint) d();
                    OnBoardingMobileNumberFragment injectedFragment = (OnBoardingMobileNumberFragment) this;
                    x_.getClass();
                }
                break;
            }
            case 2: {
                super.H(context);
                injectProfile();
                if (!injected) {
                    injected = true;
                    ProfileEntryPoint entryPoint = (ProfileEntryPoint) d();
                    ReminderFragment injectedFragment = (ReminderFragment) this;
                    entryPoint.getClass();
                }
                break;
            }
            default: {
                super.H(context);
                injectDefault();
                if (!injected) {
                    injected = true;
                    ReminderAction component = (ReminderAction) d();
                    PaymentReminderFragment injectedFragment = (PaymentReminderFragment) this;
                    component.getClass();
                }
                break;
            }
        }
    }

    /**
     * Creates componentManager on the first call only; later calls change nothing. The context and
     * contextFixDisabled are therefore fixed at that first call. All four inject methods are
     * identical.
     */
    public void injectEnterOtp() {
        if (componentManager == null) {
            Context context = super.r();
            componentManager = new Hd.h(context, this);
            contextFixDisabled = i2_2.a(super.r());
        }
    }

    public void injectMobileNumber() {
        if (componentManager == null) {
            Context context = super.r();
            componentManager = new Hd.h(context, this);
            contextFixDisabled = i2_2.a(super.r());
        }
    }

    public void injectProfile() {
        if (componentManager == null) {
            Context context = super.r();
            componentManager = new Hd.h(context, this);
            contextFixDisabled = i2_2.a(super.r());
        }
    }

    public void injectDefault() {
        if (componentManager == null) {
            Context context = super.r();
            componentManager = new Hd.h(context, this);
            contextFixDisabled = i2_2.a(super.r());
        }
    }

    @Override
    public final LayoutInflater O(Bundle savedInstanceState) {
        switch (fragmentType) {
            case 0: {
                LayoutInflater inflater = super.O(savedInstanceState);
                return inflater.cloneInContext(new Hd.h(inflater, this));
            }
            case 1: {
                LayoutInflater inflater = super.O(savedInstanceState);
                return inflater.cloneInContext(new Hd.h(inflater, this));
            }
            case 2: {
                LayoutInflater inflater = super.O(savedInstanceState);
                return inflater.cloneInContext(new Hd.h(inflater, this));
            }
            default: {
                LayoutInflater inflater = super.O(savedInstanceState);
                return inflater.cloneInContext(new Hd.h(inflater, this));
            }
        }
    }

    @Override
    public final Object d() {
        switch (fragmentType) {
            case 0:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new Hd.f_2(this);
                        }
                    }
                }
                return componentHolder.d();
            case 1:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new Hd.f_2(this);
                        }
                    }
                }
                return componentHolder.d();
            case 2:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new Hd.f_2(this);
                        }
                    }
                }
                return componentHolder.d();
            default:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new Hd.f_2(this);
                        }
                    }
                }
                return componentHolder.d();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (fragmentType) {
            case 0:
                return F2_2.b(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return F2_2.b(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return F2_2.b(this, super.getDefaultViewModelProviderFactory());
            default:
                return F2_2.b(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final void G(Activity activity) {
        switch (fragmentType) {
            case 0: {
                H = true;
                Hd.h componentManager = this.componentManager;
                c3_2.a(componentManager == null || Hd.f_2.b(componentManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectEnterOtp();
                if (!injected) {
                    injected = true;
                    EnterOtpEntryPoint o = (EnterOtpEntryPoint) d();
                    EnterOtpFragment injectedFragment = (EnterOtpFragment) this;
                    o.getClass();
                }

                break;
            }
            case 1: {
                H = true;
                Hd.h componentManager = this.componentManager;
                c3_2.a(componentManager == null || Hd.f_2.b(componentManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectMobileNumber();
                if (!injected) {
                    injected = true;
                    MobileNumberEntryPoint x_ = (MobileNumberEntryPoint) d();
                    OnBoardingMobileNumberFragment injectedFragment = (OnBoardingMobileNumberFragment) this;
                    x_.getClass();
                }

                break;
            }
            case 2: {
                H = true;
                Hd.h componentManager = this.componentManager;
                c3_2.a(componentManager == null || Hd.f_2.b(componentManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectProfile();
                if (!injected) {
                    injected = true;
                    ProfileEntryPoint entryPoint = (ProfileEntryPoint) d();
                    ReminderFragment injectedFragment = (ReminderFragment) this;
                    entryPoint.getClass();
                }

                break;
            }
            default: {
                H = true;
                Hd.h componentManager = this.componentManager;
                c3_2.a(componentManager == null || Hd.f_2.b(componentManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectDefault();
                if (!injected) {
                    injected = true;
                    ReminderAction component = (ReminderAction) d();
                    PaymentReminderFragment injectedFragment = (PaymentReminderFragment) this;
                    component.getClass();
                }

                break;
            }
        }
    }

}
