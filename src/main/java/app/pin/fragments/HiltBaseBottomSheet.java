package app.pin.fragments;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.pinmanagement.ui.ForgotPinInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;

import app.resources4.BaseBindingFragment;
import app.resources4.HomeViewModel;

/**
 * Bottom sheet base whose context, inflater and ViewModel factory go through ContextWrapper and a
 * lazily built FragmentComponentManager.
 */
public abstract class HiltBaseBottomSheet<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean contextWrapped;

    public ContextWrapper componentContext;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper internalContext = componentContext;
        // A repeat attach must resolve to the same activity. A retained instance reattached to a
        // different activity fails the check.
        Preconditions.checkState(
                internalContext == null || FragmentComponentManager.findActivity(internalContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        // Both onAttach overloads share this flag, so the component lookup happens only once.
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts and the null check remain.
            ForgotPinInjector injector =
                    (ForgotPinInjector) generatedComponent();
            // Throws ClassCastException when the subclass is not a ForgotPinFragment.
            ForgotPinFragment fragment = (ForgotPinFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts and the null check remain.
            ForgotPinInjector injector =
                    (ForgotPinInjector) generatedComponent();
            ForgotPinFragment fragment = (ForgotPinFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the ContextWrapper wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Made once, so later base context changes leave it as it is.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The volatile field plus the lock keep concurrent first calls to one
            // FragmentComponentManager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only with no base context and contextWrapped false; every other call
        // returns the cached ContextWrapper.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
