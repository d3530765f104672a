/*
 * Fragment base that owns a lazily created FragmentComponentManager and wraps its base context for
 * Hilt. initContext creates the component context on the first onAttach or getContext call,
 * together with a flag from FragmentGetContextFix. getContext then returns the cached wrapper.
 * Both onAttach overloads request the component, which must be a ProfileFragmentInjector.
 * Inflaters and the default ViewModel factory go through the matching Hilt helpers so that views
 * and view models see this fragment's component.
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
import app.profile.ui.ProfileFragmentInjector;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentVariant<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Created by initContext on first use and never replaced; onAttach(Activity) checks new
     * attaches against the Activity found in it.
     */
    public ContextWrapper componentContext;
    /**
     * When the get-context fix is disabled this is true, and getContext returns the stored wrapper
     * even with no base context.
     */
    public boolean contextWrapped;
    /**
     * volatile so that threads reading it outside componentLock see the fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Attaching again to the same Activity is allowed; a different Activity fails the check,
        // since the stored wrapper stays tied to the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Both onAttach overloads reach this step; the flag makes injection run once, and the cast throws
        // unless generatedComponent() returns ProfileFragmentInjector.
        if (!injected) {
            injected = true;
            ((ProfileFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Unlike the Activity overload, this path makes no check that the context matches an
        // earlier attach.
        if (!injected) {
            injected = true;
            ((ProfileFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterPerformGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a context wrapped for this fragment, so views it inflates
        // resolve against the fragment's component.
        return layoutInflaterPerformGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterPerformGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test is fast once the manager is set, and the
        // locked test ensures only one manager is created.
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
        // With no base context, the result is null unless contextWrapped is true, in which case
        // the wrapper from an earlier attach is returned.
        if (super.getContext() != null || this.contextWrapped) {
            initContext();
            return this.componentContext;
        }
        return null;
    }

    public final void initContext() {
        // Only the first call creates the wrapper; later calls do nothing, even after a detach and
        // a new attach.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
