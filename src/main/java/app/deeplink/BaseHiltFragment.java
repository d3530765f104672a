/*
 * Base for data-bound fragments that take part in Hilt injection. It lazily builds one
 * FragmentComponentManager per fragment and hands out a component-aware ContextWrapper around the
 * host context. It also routes view-model creation and layout inflation through Hilt's factories
 * and wrappers. Both onAttach overloads build the wrapper before the injection step guarded by
 * injected, and getContext relies on that wrapper. Subclasses fix the view model and binding
 * types.
 */
package app.deeplink;

import Xa.c3_2;

import app.common.ContextCheck;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.resources4.BaseBindingFragment;
import app.resources4.HomeViewModel;
import androidx.databinding.ViewDataBinding;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily under componentLock. It is volatile so that a thread seeing it non-null also
     * sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built at most once, by initializeComponentContext, from the context the fragment had at that
     * moment; later reads reuse it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set on the first attach, so the component lookup and casts below run only once per fragment
     * instance.
     */
    public boolean injected = false;
    /**
     * Filled from ContextCheck.needsFallback when the wrapper is built. It lets getContext still
     * return the wrapper after the fragment's own context has gone null.
     */
    public boolean needsContextFallback;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unsynchronized test skips the lock once the manager exists,
        // and the second test inside the lock stops two threads that both saw null from each
        // building one.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no live host context, null is returned unless the fallback flag was set. Otherwise
        // the wrapper is built if needed and returned; for example, after detach with
        // needsContextFallback true, the earlier wrapper comes back.
        if (super.getContext() == null) {
            if (!this.needsContextFallback) {
                return null;
            }
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        // The guard keeps the first wrapper: if super.getContext() changes later, neither the
        // wrapper nor the fallback flag is rebuilt.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFallback = ContextCheck.needsFallback(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.superCalled = true;
        ContextWrapper activityHost = this.contextWrapper;
        boolean z = true;
        if (activityHost != null) {
            // z becomes false only when a wrapper from an earlier attach exists and its activity
            // is not the one now being attached. On a first attach there is no wrapper, so z stays
            // true.
            if (FragmentComponentManager.findActivity(activityHost) != activity) {
                z = false;
            }
        }
        String str = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        c3_2.a(z, str);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectedFragmentInjector injector = (InjectedFragmentInjector) generatedComponent();
            InjectedFragment fragment = (InjectedFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The framework's attach runs first, so super.getContext() is set before the wrapper is
        // built from it.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectedFragmentInjector injector = (InjectedFragmentInjector) generatedComponent();
            InjectedFragment fragment = (InjectedFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the component wrapper makes views inflated by this fragment
        // see that wrapper as their context.
        ContextWrapper activityHost = FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this);
        return onGetLayoutInflater.cloneInContext(activityHost);
    }
}
