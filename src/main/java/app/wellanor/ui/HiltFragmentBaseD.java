package app.wellanor.ui;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.wellanor.BaseWalletViewModel;
import androidx.databinding.ViewDataBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base fragment that wraps its context for dependency injection and creates its component
 * lazily on first use.
 */
public abstract class HiltFragmentBaseD<VM extends BaseWalletViewModel, VB extends ViewDataBinding> extends WellaNorBaseFragment<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread that reads a non-null manager outside the lock sees it fully built. The
     * double-checked creation in generatedComponent depends on this.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach through either overload, so the entry-point casts run at most once
     * per instance.
     */
    public boolean injected = false;
    public boolean contextReady;
    public ContextWrapper componentContext;

    /**
     * Creates the context wrapper once, from the context the fragment currently has.
     */
    public final void inject() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes while no wrapper exists. Once one exists, an attach to a different activity fails
        // here.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            // The casts check that the component and this fragment have the expected types.
            SCAlleRixInjector entryPoint = (SCAlleRixInjector) generatedComponent();
            AlleRixFragment fragment = (AlleRixFragment) this;
            // A null component passes the cast, but getClass on null throws NullPointerException,
            // so a missing component fails here.
            entryPoint.getClass();
        }
    }

    /**
     * Returns the context wrapper, or null when the fragment has no context and the wrapper
     * is not kept without one.
     */
    @Override
    public final Context getContext() {
        // If keepsContext held when the wrapper was built, the wrapper is still returned after the
        // base context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        inject();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            // The casts check that the component and this fragment have the expected types.
            SCAlleRixInjector entryPoint = (SCAlleRixInjector) generatedComponent();
            AlleRixFragment fragment = (AlleRixFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Clones the layout inflater with a context wrapper for this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check stops two threads
        // from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the default view model factory.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
