/*
 * Provides a fragment base whose attach, inflater, context and view-model-factory hooks are final,
 * so subclasses inherit one fixed sequence: attach, build the ContextWrapper once, then run inject
 * once. Components come from a FragmentComponentManager that is created on first request and
 * guarded by componentLock. The wrapper and the manager stay for the fragment's lifetime.
 * getDefaultViewModelProviderFactory layers Hilt's fragment factory over the inherited one.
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
import app.paybill.ui.PaybillBillerSubBundlesInjector;

public abstract class HiltFragmentBaseB<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Copied from the get-context-fix flag when the wrapper is made, and read by getContext.
     */
    public boolean isHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the component is fetched, so a cast that throws still leaves it true.
     */
    public boolean injected = false;


    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // Unlike the Activity overload, this overload has no same-activity check.
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    @CallSuper
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning makes views inflated by this fragment see ContextWrapper as their context.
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
        // All callers share the single manager, and its own generatedComponent supplies the
        // component.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        if(super.getContext() == null && !isHiltContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    protected void inject() {
        if(!injected) {
            this.injected = true;
            PaybillBillerSubBundlesInjector injector =
                    ((PaybillBillerSubBundlesInjector) generatedComponent());
            // The cast throws ClassCastException unless the concrete fragment is a
            // PaybillBillerSubBundlesFragment.
            PaybillBillerSubBundlesFragment billPayOutletsFragment = (PaybillBillerSubBundlesFragment) this;
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used directly because this class's getContext would return the
            // wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
