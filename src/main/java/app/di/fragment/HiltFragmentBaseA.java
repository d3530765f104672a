/*
 * Supplies a fragment base that wraps its host context in a ContextWrapper, builds a
 * FragmentComponentManager lazily, and requests injection when attached. Each onAttach runs
 * initContextWrapper and then inject, so the wrapper exists before injection. After that,
 * getContext and onGetLayoutInflater hand out wrapped contexts. contextWrapper and
 * componentManager are created once and kept for the fragment's life, and the injected flag limits
 * inject to a single pass.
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
import app.paybill.ui.PaybillBillerFormInjector;

/**
 * Fragment base that wraps its context in ContextWrapper and builds its component on first use. The
 * lifecycle hooks are final, so subclasses cannot replace them.
 */
public abstract class HiltFragmentBaseA<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {
    /**
     * Set once by initContextWrapper and never cleared, so it outlives a detach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of the get-context-fix check. When true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean isHiltContext;
    /**
     * Declared volatile so a thread that sees it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if the fragment is reattached to a different activity
        // than the one the existing wrapper was built from.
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get ContextWrapper as their context instead of the raw host.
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
        // Returns null only while no host context exists and the flag is false. Otherwise it
        // creates the wrapper if needed and returns it.
        if(super.getContext() == null && !isHiltContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    protected void inject() {
        // The flag makes later attaches skip this body, so it runs at most once per instance.
        if(!injected) {
            this.injected = true;
            PaybillBillerFormInjector injector = ((PaybillBillerFormInjector) generatedComponent());
            PaybillBillerFormFragment fragment = (PaybillBillerFormFragment) this;
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
