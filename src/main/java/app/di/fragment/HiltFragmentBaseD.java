/*
 * Implements the Hilt fragment plumbing for one fragment type: a ContextWrapper over the host
 * context, a FragmentComponentManager built on first demand, and a one-time injection step run
 * from both onAttach overloads. The attach path always initialises the wrapper before it calls
 * inject, and getContext returns that same wrapper afterwards. Because the hooks are final,
 * subclasses cannot reorder or skip these steps.
 */
package app.di.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.resources4.HomeViewModel;
import app.resources4.BaseBindingFragment;

import androidx.databinding.ViewDataBinding;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.paybill.ui.PaybillFragmentInjector;

/**
 * Generic over the view model and binding types that are passed to BaseBindingFragment.
 */
public abstract class HiltFragmentBaseD<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Double-checked creation in generatedComponent reads this field outside the lock, which is
     * why it is volatile.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that repeated attaches do not fetch the component again.
     */
    public boolean injected = false;


    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to another activity trips this check, since contextWrapper is never reset.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    @CallSuper
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // The inflater from super is cloned rather than changed, so the host's inflater keeps its
        // own context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives inflated views ContextWrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    @Nullable
    @Override
    public final Context getContext() {
        // After a detach, super.getContext() is null. The wrapper is still returned if the flag
        // was true, and null otherwise.
        if(super.getContext() == null && !isHiltContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

     protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement PaybillFragmentInjector, or this cast throws
            // ClassCastException.
            PaybillFragmentInjector injector = (PaybillFragmentInjector) generatedComponent();
            // Throws ClassCastException unless the concrete fragment is a PaybillFragment.
            PaybillFragment fragment = (PaybillFragment) this;
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag from the same raw host context that the wrapper was built on.
            isHiltContext =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
