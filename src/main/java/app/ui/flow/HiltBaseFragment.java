/*
 * Hilt base for data-binding fragments. It lazily creates one FragmentComponentManager per
 * instance, wraps the fragment's context in a component-aware ContextWrapper, and routes layout
 * inflation and ViewModel factories through Hilt. Either onAttach overload builds the wrapper
 * first and then, on the first attach only, fetches the generated component and casts it and this
 * fragment to their injector and fragment types. getContext hands out the wrapper, and before
 * attachment it gives null unless contextInjected is set.
 */
package app.ui.flow;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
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

public abstract class HiltBaseFragment<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {
    /**
     * Built at most once by initializeComponentContext and never cleared, so it stays tied to the
     * first host context.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the stored wrapper
     * even after super.getContext() has become null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time component lookup, so a second attach skips it.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Passes on the first attach, when there is no wrapper yet, or when the new activity is
        // the one the wrapper was built from. Attaching this instance to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            BaseViewModelFragmentInjector injector = (BaseViewModelFragmentInjector) generatedComponent();
            // Any subclass that is not a BaseViewModelFragment fails here with ClassCastException
            // on its first attach.
            BaseViewModelFragment fragment = (BaseViewModelFragment) this;
            // Fails fast if the component is missing.
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            BaseViewModelFragmentInjector injector = (BaseViewModelFragmentInjector) generatedComponent();
            BaseViewModelFragment fragment = (BaseViewModelFragment) this;
            injector.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped with this fragment's component, so they resolve
        // Hilt bindings from it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock, then rechecked
        // under componentLock, so concurrent first calls create exactly one manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the superclass default, which serves the view models Hilt
        // does not provide.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return factory;
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later calls reuse it even if the host context
        // has changed.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
