/*
 * Gives fragments a shared base that hands Hilt a ContextWrapper around the host context and a
 * component built on demand. On attach, the wrapper is created if absent and injection is
 * requested once. Layout inflation and getContext both go through wrapped contexts. State lives in
 * four public fields that later calls rely on: the wrapper, the context flag, the lazily made
 * manager and the injected guard.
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
import app.paybill.ui.PaybillBillersListInjector;

/**
 * Base fragment sharing the ContextWrapper wrapping and lazy component pattern. The final hooks fix
 * the attach order for every subclass.
 */
public abstract class HiltFragmentBaseC<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    /**
     * Stays null until generatedComponent first runs. The lock together with volatile ensures only
     * one manager is created across threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Each instance has its own lock object, so fragments do not contend with each other.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;


    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, when no wrapper exists yet, and after that only
        // for the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        // Follows the same order as the Activity overload, but without the same-activity check.
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    @CallSuper
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive ContextWrapper instead of the plain host
        // context.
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
        // Wraps the inherited default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and isHiltContext is false, so null
        // is returned and no wrapper is built over a null base.
        if(super.getContext() == null && !isHiltContext) return null;
        initContextWrapper();
        return contextWrapper;
    }

    protected void inject() {
        if (!injected) {
            // Set first, so a second attach returns at once even if the lines below threw.
            injected = true;
            PaybillBillersListInjector buttonListenerInjector =
                    ((PaybillBillersListInjector) generatedComponent());
            // Throws ClassCastException unless the concrete fragment is a
            // PaybillBillersListFragment.
            PaybillBillersListFragment alertClickListenerClassClass = ((PaybillBillersListFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both fields are written together, and only on the first call. Later calls change
            // nothing.
            isHiltContext =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
