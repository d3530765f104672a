package app.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.ContextInjector;
import app.session2.BaseLogoutActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base of the wallet-creation screen (WellaNorCreateActivity): owns its activity
 * component, runs its injector (case 9) once a context is available and hands view models the
 * component's factory and saved state. Subclasses name the view that hosts their fragments.
 */
public abstract class BaseBindingActivity extends BaseLogoutActivity implements GeneratedComponentManager<Object> {

   public SavedStateHandleHolder savedStateHandleHolder;
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean componentInjected = false;

   public BaseBindingActivity() {
      addOnContextAvailableListener(new ContextInjector(this, 9));
   }

   /** Id of the view the screen's fragments are placed in. */
   public abstract int getContainerId();

   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         if (holder.isInvalid()) {
            holder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }
   }
}
