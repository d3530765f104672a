/*
 * Gives a data-binding fragment its Hilt wiring: one lazily built component manager, one context
 * wrapper made from the first base context it sees, and injection that runs on the first attach
 * only. Both attach overloads, getContext and the layout inflater draw on the same wrapper and
 * component, so these stay fixed once created. Subclasses must be PaybillBillerDetailsFragment and
 * the component a PaybillBillerDetailsViewModel, or the first attach throws ClassCastException.
 */
package app.ui.viewbinding;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.common.ContextCheck;

import Xa.c3_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.resources4.HomeViewModel;
import app.resources4.BaseBindingFragment;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltViewBindingFragment<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the wrapper before initContextIfNeeded so the check compares against the earlier
        // attach, not a new one.
        ContextWrapper s = componentContext;
        c3_2.a(s == null || FragmentComponentManager.findActivity(s) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        // Flipped before the casts, so a cast that throws still blocks any later attempt at
        // injection.
        if (!injected) {
            injected = true;
            // Casts to the generated injector and to the concrete fragment type.
            PaybillBillerDetailsViewModel injector = (PaybillBillerDetailsViewModel) generatedComponent();
            PaybillBillerDetailsFragment fragment = (PaybillBillerDetailsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        if (!injected) {
            injected = true;
            PaybillBillerDetailsViewModel injector = (PaybillBillerDetailsViewModel) generatedComponent();
            PaybillBillerDetailsFragment fragment = (PaybillBillerDetailsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component wrapper as their context, not the activity's plain
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids locking once built; the inner test under componentLock stops
        // two threads from both creating a manager.
        if (componentManager == null) {
            final Object obj = componentLock;

            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Reached only after componentManager is set, so the component comes from the single
        // shared manager.
        return componentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models for this fragment come from Hilt's fragment factory layered over the default
        // one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only while the base context is null and a missing context was not marked allowed
        // when the wrapper was made.
        if (super.getContext() == null && !contextInjected)
            return null;

        // Builds the wrapper on demand if getContext is called before any attach.
        initContextIfNeeded();
        return componentContext;
    }

    public final void initContextIfNeeded() {
        if (componentContext == null) {
            // Made once from whatever base context exists at the first call; later context changes
            // do not replace it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed together with the wrapper; getContext relies on this flag when the base
            // context is null.
            contextInjected = ContextCheck.allowsMissingContext(super.getContext());
        }
    }
}
