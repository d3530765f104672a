/*
 * Fragment base that builds its own Hilt component and wraps its context. The first onAttach or
 * getContext call runs initContext, which creates a component context with
 * FragmentComponentManager.createContextWrapper and records whether FragmentGetContextFix is
 * disabled. generatedComponent creates a FragmentComponentManager lazily under double-checked
 * locking, and each onAttach overload asks it for the component. Layout inflaters and the default
 * ViewModel factory pass through the same Hilt helpers.
 */
package app.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import app.resources4.BaseBindingFragment;
import app.resources4.HomeViewModel;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Set once by initContext and reused from then on; the Activity check in onAttach compares
     * against it.
     */
    public ContextWrapper componentContext;
    /**
     * Records whether the get-context fix is disabled; when true, getContext keeps returning the
     * wrapper after super.getContext() becomes null.
     */
    public boolean contextWrapped;
    /**
     * volatile so the unlocked first read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeat attach to the same Activity passes, while a different Activity throws, because
        // the wrapper from the first attach would still point at the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Both onAttach overloads reach this step, so the flag limits injection to one run; the cast throws
        // if generatedComponent() returns another type.
        if (!injected) {
            injected = true;
            ((BaseFragment2) generatedComponent()).getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // This overload skips the Activity comparison that the Activity overload makes.
        if (!injected) {
            injected = true;
            ((BaseFragment2) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterPerformGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone in the wrapped context gives views from this fragment the
        // component context, not the plain base context.
        return layoutInflaterPerformGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterPerformGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer test avoids the lock once a manager exists; the inner test stops two threads
        // that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        // After detach, super.getContext() is null, and the old wrapper is still returned only
        // when contextWrapped is true; otherwise the result is null.
        if (super.getContext() != null || this.contextWrapped) {
            initContext();
            return this.componentContext;
        }
        return null;
    }

    public final void initContext() {
        // Runs its body only while no wrapper exists, so later calls keep the first wrapper even
        // if the base context changes.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
