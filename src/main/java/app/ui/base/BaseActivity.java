package app.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.africa.selfcare.feature.helpandsupport.activity.HelpAndSupportActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di.holder.GeneratedComponentOwner;
import app.di.manager.ComponentManager;
import app.injection.ContextInjector;
import app.session2.BaseLogoutActivity;
import app.wrapper.MultiDelegate;

public abstract class BaseActivity extends BaseLogoutActivity implements GeneratedComponentOwner {

   public MultiDelegate binding;
   public volatile ComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public BaseActivity() {
      this.componentLock = new Object();
      this.injected = false;
      n(new ContextInjector((HelpAndSupportActivity) this, 6));
   }

   public final ComponentManager componentManager() {
      if (this.componentManager == null) {

         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager((Activity) this);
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

      if (this.getApplication() instanceof GeneratedComponentOwner) {
         MultiDelegate delegate = this.componentManager().multiDelegate();
         this.binding = delegate;
         if (delegate.isValid()) {
            delegate.contextDelegate = this.f();
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      MultiDelegate delegate = this.binding;
      if (delegate != null) {
         delegate.contextDelegate = null;
      }
   }
}
