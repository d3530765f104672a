/*
 * Hilt base for data-binding fragments whose component is an EnableFingerprintInjector. It lazily
 * builds one FragmentComponentManager, wraps the host context, and sends inflation and ViewModel
 * factories through Hilt. Every override is final, so subclasses cannot alter attach, context or
 * inflater handling. On the first attach, either onAttach overload prepares the wrapper, then
 * casts the component to EnableFingerprintInjector and this fragment to EnableFingerprintFragment.
 */
package app.ui.flow;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.fingerprint.ui.EnableFingerprintInjector;
import app.resources4.BaseBindingFragment;
import app.resources4.HomeViewModel;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseFragmentLegacy<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {
    /**
     * Set once by initializeComponentContext and kept for the life of the fragment, even across
     * detach.
     */
    public ContextWrapper componentContext;
    /**
     * A true value from the fix flag makes getContext return the stored wrapper after the host
     * context has gone.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the component lookup in either onAttach overload run only on the first attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for another activity. A first
        // attach, or a re-attach to the same activity, passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            EnableFingerprintInjector hiltComponent = (EnableFingerprintInjector) generatedComponent();
            // A subclass that is not an EnableFingerprintFragment throws ClassCastException here
            // on its first attach.
            EnableFingerprintFragment fragment = (EnableFingerprintFragment) this;
            // Fails fast if the component is missing.
            hiltComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            EnableFingerprintInjector hiltComponent = (EnableFingerprintInjector) generatedComponent();
            EnableFingerprintFragment fragment = (EnableFingerprintFragment) this;
            // The Context overload skips the activity check that the Activity overload performs.
            hiltComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context bound to this fragment's component, so views it
        // inflates see Hilt bindings.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists, and the second check under
        // componentLock stops two threads from each creating one.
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
        // Hilt's factory serves the view models it provides and falls back to the superclass
        // default for the rest.
        ViewModelProvider.Factory factoryWrapper = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factoryWrapper;
    }

    @Override
    public final Context getContext() {
        // Before attachment super.getContext() is null, so the answer is null unless
        // contextInjected is already true.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // A later call never rebuilds the wrapper, even if the host context has changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
