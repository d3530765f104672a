/*
 * Base fragment that joins the Hilt component system by hand. It lazily builds one
 * FragmentComponentManager, wraps the first attach context in a component ContextWrapper, and
 * hands that wrapper out from getContext and inside cloned layout inflaters. Both onAttach
 * overloads build the wrapper and run the one-time injection step, and the view-model factory is
 * routed through Hilt's default fragment factories.
 */
package app.inbox;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.notificationsinbox.InboxInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.resources4.HomeViewModel;
import app.resources4.BaseBindingFragment;

import androidx.databinding.ViewDataBinding;
public abstract class HiltBaseFragment<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentManager<Object> {

	/**
	 * Volatile so the double-checked creation in generatedComponent publishes a fully built
	 * manager to other threads.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();	
	
	public ContextWrapper componentContext;
	
	public boolean needsContextFix;
	
	/**
	 * Set before the injection step, so a second onAttach call from either overload skips it.
	 */
	public boolean injected = false;
	
	// Attached to a context.
	@Override
	public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        
        if (!injected) {
            injected = true;
            // The casts check that the component and this fragment have the expected types.
            InboxInjector injector = (InboxInjector) generatedComponent();
            NotificationsFragment notificationsFragment = (NotificationsFragment) this;

            injector.getClass();
        }
    }
	
	// Attached to an activity.
    @Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;

        // Allows a repeat attach only to the activity the existing wrapper was built from;
        // attaching again to a different activity fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        
        if (!injected) {
            injected = true;
            InboxInjector injector = (InboxInjector) generatedComponent();
            NotificationsFragment notificationsFragment = (NotificationsFragment) this;

            injector.getClass();
        }
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);

        // Each call clones the inflater around a new ContextWrapper, so the inflater returned by
        // super is left unchanged.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
	}
	
	@Override
	public final Object generatedComponent() 
	{
		// The outer check avoids locking once the manager exists; the inner check, under
		// componentLock, stops two threads that both saw null from each creating one.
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

	public final void initializeComponentContext() {
        // The host is built once. Later calls keep the first context even if super.getContext() changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fix flag is read once from the same first context, and getContext uses it to
            // decide whether to return null when no context is attached.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no attached context this returns null unless the fix flag is set, in which case the
        // wrapper is still returned.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }	
	
}
