/*
 * Extends Application to hand out a generated component held by an ApplicationComponentManager,
 * and on the first onCreate fetches that component before calling the platform onCreate.
 */
package app.di2;

import android.app.Application;

import app.compat.KindedHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import com.zalmevex.africa.selfcare.App;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new KindedHolder(this, 19));

  public boolean injected = false;

  @Override public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override public void onCreate() {
    // The flag makes this block run at most once; the casts throw ClassCastException unless the
    // component is a BaseViewModelFragment and this object is an App.
    if (!injected) {
      injected = true;
      BaseViewModelFragment injector = (BaseViewModelFragment) componentManager.generatedComponent();
      App app = (App) this;
      injector.getClass();
    }
    super.onCreate();
  }
}
