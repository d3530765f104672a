package app.pin.fragments;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.pinmanagement.ui.CurrentPinInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;

import app.resources4.BaseBindingFragment;
import app.resources4.HomeViewModel;

/**
 * Dialog base that sends its context, inflater and ViewModel factory through ContextWrapper and a
 * lazily built FragmentComponentManager.
 */
public abstract class HiltBaseDialogFragment<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean contextWrapped;

    public ContextWrapper componentContext;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper internalContext = componentContext;
        // A repeat attach must land on the same activity. If the instance is retained and moved to
        // another activity, the check fails.
        Preconditions.checkState(
                internalContext == null || FragmentComponentManager.findActivity(internalContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        // Both onAttach overloads share this flag, so the component lookup runs only on the first
        // attach.
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts and the null check remain.
            CurrentPinInjector injector =
                    (CurrentPinInjector) generatedComponent();
            // Throws ClassCastException unless the subclass is a CurrentPinFragment.
            CurrentPinFragment fragment = (CurrentPinFragment) this;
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
            CurrentPinInjector injector =
                    (CurrentPinInjector) generatedComponent();
            CurrentPinFragment fragment = (CurrentPinFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the ContextWrapper wrapper rather than the plain base context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Created once, so later base context changes never replace it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The volatile field with the lock means concurrent first calls build a single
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
        // Null only before a base context exists while contextWrapped is false; afterwards it
        // returns the cached ContextWrapper.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
