/*
 * Base fragment that wires a subclass into Hilt by supplying a wrapped context, a lazily built
 * fragment component, a Hilt-aware inflater and a view-model factory. The wrapper context is
 * created from the base fragment context on the first attach or getContext call, and the component
 * holder is built on the first generatedComponent call under a lock. Each onAttach overload calls
 * super first. It then casts the component to the entry point matching fragmentType, once per
 * instance. The Activity overload also refuses a reattach to a different activity.
 */
package app.onboarding.otp;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.EnterOtpFragment;
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberFragment;

import app.reminders.FetchReminderInjector;
import app.reminder.ui.ReminderFragment;
import app.reminders.SetReminderInjector;
import app.newuserprofile.EnterOtpInjector;
import app.newuserprofile.OnBoardingMobileNumberInjector;
import app.reminder.ui.PaymentReminderFragment;

/**
 * Four variants selected by fragmentType: 0, 1, 2 and any other value. The branches differ only in
 * the interface the generatedComponent() result is cast to and the subclass this is cast to. A fragmentType that
 * does not match the subclass throws ClassCastException on first attach.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set by the subclass constructor; it only picks which entry-point interface and subclass the
     * attach casts expect, since every branch otherwise does the same work.
     */
    public final int fragmentType;
    /**
     * Context returned by getContext(); built once by whichever inject method runs first, wrapping
     * super.getContext() as it is at that moment, and kept for the life of the instance.
     */
    public ContextWrapper componentManager;
    /**
     * Read from the same base context when the wrapper is built; while false, getContext() returns
     * null whenever the base fragment has no context.
     */
    public boolean contextFixDisabled;
    /**
     * volatile so the double-checked creation in generatedComponent() lets other threads see the holder only after
     * its constructor has finished. lock guards that creation.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object lock;
    /**
     * Makes the entry-point cast run once, even though both onAttach overloads perform it.
     */
    public boolean injected;

    /**
     * Only stores the type and the lock; no context or component exists until attach or the first
     * getContext or generatedComponent call.
     */
    public HiltFragmentBase(int fragmentType) {
        super();
        this.fragmentType = fragmentType;
        lock = new Object();
        injected = false;
    }

    @Override
    public final Context getContext() {
        // All four branches are identical. When the base context is null and the fix flag is
        // false, null is returned without building a wrapper; otherwise the wrapper is built if
        // still missing and returned.
        switch (fragmentType) {
            case 0: {
                if (super.getContext() == null && !contextFixDisabled) {
                    // Returning null here matches what a plain Fragment reports while not
                    // attached.
                    return null;
                }
                injectEnterOtp();
                return componentManager;
            }
            case 1: {
                if (super.getContext() == null && !contextFixDisabled) {
                    return null;
                }
                injectMobileNumber();
                return componentManager;
            }
            case 2: {
                if (super.getContext() == null && !contextFixDisabled) {
                    return null;
                }
                injectProfile();
                return componentManager;
            }
            default:
                if (super.getContext() == null && !contextFixDisabled) {
                    return null;
                }
                injectDefault();
                return componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (fragmentType) {
            case 0: {
                super.onAttach(context);
                // Builds the wrapper from the base context if an earlier getContext() call has not
                // already done so.
                injectEnterOtp();
                // Only the first attach of this instance performs the casts; a later attach finds
                // injected true and the wrapper already built, so it does nothing beyond
                // super.onAttach.
                if (!injected) {
                    injected = true;
                    EnterOtpInjector injector = (EnterOtpInjector) generatedComponent();
                    EnterOtpFragment injectedFragment = (EnterOtpFragment) this;
                    // getClass() only uses the cast result. A null generatedComponent() result throws
                    // NullPointerException here, and a wrong type fails at the casts above.
                    injector.getClass();
                }
                break;
            }
            case 1: {
                super.onAttach(context);
                injectMobileNumber();
                if (!injected) {
                    injected = true;
                    OnBoardingMobileNumberInjector injector = (OnBoardingMobileNumberInjector) generatedComponent();
                    // Type 1 expects OnBoardingMobileNumberInjector and the
                    // OnBoardingMobileNumberFragment subclass, where type 0 expects the OTP pair.
                    OnBoardingMobileNumberFragment injectedFragment = (OnBoardingMobileNumberFragment) this;
                    injector.getClass();
                }
                break;
            }
            case 2: {
                super.onAttach(context);
                injectProfile();
                if (!injected) {
                    injected = true;
                    FetchReminderInjector entryPoint = (FetchReminderInjector) generatedComponent();
                    ReminderFragment injectedFragment = (ReminderFragment) this;
                    entryPoint.getClass();
                }
                break;
            }
            default: {
                super.onAttach(context);
                injectDefault();
                if (!injected) {
                    injected = true;
                    // Any fragmentType other than 0, 1 or 2 expects the set-reminder entry point
                    // and a PaymentReminderFragment subclass.
                    SetReminderInjector component = (SetReminderInjector) generatedComponent();
                    PaymentReminderFragment injectedFragment = (PaymentReminderFragment) this;
                    component.getClass();
                }
                break;
            }
        }
    }

    /**
     * Builds the wrapper only while componentManager is null, so repeated calls from getContext()
     * and onAttach() reuse the first one; contextFixDisabled is read at the same moment from the
     * same base context. The other three inject methods are identical.
     */
    public void injectEnterOtp() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectMobileNumber() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectProfile() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectDefault() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Every call wraps the inflater's own context in a new wrapper tied to this fragment and
        // returns a clone bound to it; this wrapper is separate from componentManager. Views
        // inflated through the clone get that wrapper as their context.
        switch (fragmentType) {
            case 0: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 1: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 2: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked creation in every branch: the unsynchronized null check skips the
        // lock once the holder exists, and the second check inside the lock stops two threads from
        // each building a holder. The holder's own generatedComponent() supplies the result.
        switch (fragmentType) {
            case 0:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            // The holder is given this fragment, so it belongs to this instance
                            // and is created at most once per instance.
                            componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentHolder.generatedComponent();
            case 1:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentHolder.generatedComponent();
            case 2:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentHolder.generatedComponent();
            default:
                if (componentHolder == null) {
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentHolder.generatedComponent();
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory through DefaultViewModelFactories, the same way for
        // every fragmentType.
        switch (fragmentType) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (fragmentType) {
            case 0: {
                super.onAttach(activity);
                // Local copy shadows the field and is read before the inject call, so the check
                // sees a wrapper from an earlier attach rather than one built now.
                ContextWrapper componentManager = this.componentManager;
                // Unlike the Context overload, this checks an existing wrapper before reusing it:
                // its activity must be the one now passed, or checkState throws
                // IllegalStateException with the message shown. The check passes when no wrapper
                // exists yet.
                Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Runs after the check, so a mismatched activity never reaches the injection.
                injectEnterOtp();
                if (!injected) {
                    injected = true;
                    EnterOtpInjector injector = (EnterOtpInjector) generatedComponent();
                    EnterOtpFragment injectedFragment = (EnterOtpFragment) this;
                    injector.getClass();
                }

                break;
            }
            case 1: {
                super.onAttach(activity);
                ContextWrapper componentManager = this.componentManager;
                Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectMobileNumber();
                if (!injected) {
                    injected = true;
                    OnBoardingMobileNumberInjector injector = (OnBoardingMobileNumberInjector) generatedComponent();
                    OnBoardingMobileNumberFragment injectedFragment = (OnBoardingMobileNumberFragment) this;
                    injector.getClass();
                }

                break;
            }
            case 2: {
                super.onAttach(activity);
                ContextWrapper componentManager = this.componentManager;
                Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectProfile();
                if (!injected) {
                    injected = true;
                    FetchReminderInjector entryPoint = (FetchReminderInjector) generatedComponent();
                    ReminderFragment injectedFragment = (ReminderFragment) this;
                    entryPoint.getClass();
                }

                break;
            }
            default: {
                super.onAttach(activity);
                ContextWrapper componentManager = this.componentManager;
                Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectDefault();
                if (!injected) {
                    injected = true;
                    SetReminderInjector component = (SetReminderInjector) generatedComponent();
                    PaymentReminderFragment injectedFragment = (PaymentReminderFragment) this;
                    component.getClass();
                }

                break;
            }
        }
    }

}
