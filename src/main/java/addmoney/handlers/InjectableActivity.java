package addmoney.handlers;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.notification.ActivityInjector;
import app.session2.BaseLogoutActivity;
import app.wrapper.MultiDelegate;
import generated.GeneratedComponentOwner;
import managers.ComponentManager;

import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity;

public abstract class InjectableActivity extends BaseLogoutActivity
    implements GeneratedComponentOwner {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public MultiDelegate componentHolder;

  public boolean injected = false;

  public InjectableActivity() {
    // This runs before any lifecycle callback. The cast means only AddMoneyHomeActivity instances
    // can be constructed.
    n(new ActivityInjector((AddMoneyHomeActivity)this,1));
  }

  /**
   * Lazily creates the component manager, double-checked under {@code componentLock}.
   */
  public final ComponentManager getComponentManager() {
    // The volatile field lets the unlocked first read see a fully built manager. The lock allows
    // at most one to be created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager((Activity)this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The holder is created only when the application owns generated components. Otherwise it
    // stays null, which onDestroy tolerates.
    if (getApplication() instanceof GeneratedComponentOwner) {
      componentHolder = getComponentManager().createMultiDelegate();
      // An existing delegate is kept; one is filled in only when none is set.
      if (componentHolder.isDelegateNull()) {
        componentHolder.delegate = f();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      // The delegate is cleared so the holder stops referencing it after destruction.
      componentHolder.delegate = null;
    }
  }
}
