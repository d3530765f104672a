/*
 * Base activity that wires its subclass into Hilt. The constructor registers an ActivityInjector
 * to run once a context is available. The component manager is built lazily and shared by
 * generatedComponent and onCreate, and view models get a factory wrapped by Hilt's activity
 * factory. onCreate takes the saved-state holder only when the application itself exposes a
 * component, and onDestroy clears that holder if one was taken.
 */
package addmoney.handlers;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.notification.ActivityInjector;
import app.session2.BaseLogoutActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity;

public abstract class InjectableActivity extends BaseLogoutActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that threads reading the field outside the lock, in the double-checked path, see
   * the manager fully built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder componentHolder;

  public boolean injected = false;

  public InjectableActivity() {
    // The cast requires the concrete subclass to be an AddMoneyHomeActivity; any other subclass
    // throws ClassCastException during construction.
    addOnContextAvailableListener(new ActivityInjector((AddMoneyHomeActivity)this,1));
  }

  /**
   * Lazily creates the component manager, double-checked under {@code componentLock}.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity)this);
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

    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      // Existing creation extras are kept; they are filled in only when the holder is invalid.
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // componentHolder is still null here when onCreate skipped the holder step because the
    // application exposes no component.
    if (componentHolder != null) {
      // The holder is cleared so it stops referencing its extras after destruction.
      componentHolder.clear();
    }
  }
}
