/*
 * A Hilt-style base activity that creates its ActivityComponentManager lazily, once, and serves
 * the generated component from it. It routes default ViewModel factories through Hilt's activity
 * factory. In onCreate it attaches a SavedStateHandleHolder when the Application is a component
 * manager, and clears it in onDestroy. The constructor registers a context-available listener that
 * receives this activity cast to HelpAndSupportActivity, so only instances of that class can be
 * built through this base.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.africa.selfcare.feature.helpandsupport.activity.HelpAndSupportActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import app.injection.ContextInjector;
import app.session2.BaseLogoutActivity;

public abstract class BaseActivity extends BaseLogoutActivity implements GeneratedComponentManager<Object> {

   /**
    * Set only in onCreate, and only when the Application is a GeneratedComponentManager; otherwise
    * it stays null and onDestroy skips clearing it.
    */
   public SavedStateHandleHolder binding;
   /**
    * volatile so the unlocked first check in componentManager() sees a manager fully published by
    * another thread.
    */
   public volatile ActivityComponentManager componentManager;
   /**
    * A dedicated lock, so creating the manager never contends with other code that locks on the
    * activity.
    */
   public final Object componentLock;
   public boolean injected;

   public BaseActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // The cast succeeds only when the runtime class is HelpAndSupportActivity or a subclass; any
      // other subclass fails with ClassCastException here.
      addOnContextAvailableListener(new ContextInjector((HelpAndSupportActivity) this, 6));
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the fast path skips the lock once the manager exists.
      if (this.componentManager == null) {

         synchronized (this.componentLock) {
            // Checked again under the lock, so two threads racing here still create only one
            // manager.
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      // Creates the component manager on first use, so this works even before onCreate.
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory with Hilt's, so injected ViewModels get their dependencies while
      // others still use the default.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);

      // Outside a component-managing Application, no holder is attached and binding stays null.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder delegate = this.componentManager().getSavedStateHandleHolder();
         this.binding = delegate;
         // An invalid holder is given this activity's creation extras before any ViewModel can
         // read it.
         if (delegate.isInvalid()) {
            delegate.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Read into a local once, so the null check and clear() act on the same holder.
      SavedStateHandleHolder delegate = this.binding;
      if (delegate != null) {
         delegate.clear();
      }
   }
}
