/*
 * Adds Hilt component support to a data-binding fragment. On either onAttach overload,
 * injectIfNeeded builds the component-aware context, and the generated component is looked up as a
 * TransferScToScInjector only once per instance. getContext returns the cached wrapper,
 * onGetLayoutInflater clones the inflater into a fresh wrapper, and view models are created by
 * Hilt's fragment factory over the superclass factory.
 */
package app.hilt.fragments;

import app.resources4.BaseBindingFragment;
import app.resources4.HomeViewModel;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import app.transfermoney.TransferScToScInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for a TransferScToScFragment fragment. It wraps its context and inflater in ContextWrapper and lazily builds
 * one component manager.
 */
public abstract class HiltBaseFragmentE<VM extends HomeViewModel,VB extends ViewDataBinding> extends BaseBindingFragment<VM,VB> implements GeneratedComponentManager<Object> {
    /**
     * Cached wrapper that getContext returns and that onAttach(Activity) checks against each new
     * activity.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps handing out the wrapper after super.getContext() becomes null.
     */
    public boolean contextFromHilt;
    /**
     * volatile so generatedComponent's unlocked null check never sees a manager that is not fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The check runs before injectIfNeeded creates the wrapper, so a first attach always passes;
     * only a later attach to a different activity fails with the message.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Both onAttach overloads reach here. The flag keeps the component lookup and cast to one run per
        // instance.
        if (!injected) {
            injected = true;
            ((TransferScToScInjector) this.generatedComponent()).getClass();
            // This throws ClassCastException unless the subclass is a TransferScToScFragment.
            TransferScToScFragment baseFragment = (TransferScToScFragment) this;
        }
    }

    /**
     * This overload makes no same-activity check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((TransferScToScInjector) this.generatedComponent()).getClass();
            TransferScToScFragment baseFragment = (TransferScToScFragment) this;
        }
    }

    /**
     * Every call returns a new clone whose context is a fresh wrapper around this fragment; the
     * superclass inflater itself is not changed.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking: testing null again under componentLock stops two threads that both
     * saw null from each building a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * DefaultViewModelFactories takes the superclass factory and returns the factory this
     * fragment's view models are built with.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Once detached, super.getContext() is null: contextFromHilt false gives null, true gives the
     * wrapper cached at attach.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    /**
     * Whichever of the onAttach overloads or getContext calls this first fixes wrapper and flag;
     * later calls change nothing.
     */
    public final void injectIfNeeded() {
        // The wrapper is built once and reused. contextFromHilt records FragmentGetContextFix's verdict on that
        // base context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
