/*
 * Sits between the application-wide ServiceComponent and the per-activity ViewModelMapComponent:
 * ServiceComponent creates one for each retained activity scope, and its activity builder hands
 * this holder and the service component to every new ViewModelMapComponent. It also supplies the
 * retained lifecycle through a double-checked provider.
 */
package app.di2;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DependencyHolder implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

  public final DependencyHolder self = this;

  public final ServiceComponent serviceComponent;

  public final Provider objectProvider;

  public DependencyHolder(ServiceComponent serviceComponentParam) {
    serviceComponent = serviceComponentParam;
    // DoubleCheck keeps the first RetainedLifecycleImpl that ObjectProvider returns, so repeated
    // getActivityRetainedLifecycle() calls on one holder yield the same object instead of a new
    // one each time.
    objectProvider = DoubleCheck.provider(new ObjectProvider());
  }

  // One ViewModelMapComponent per activity; the activity itself is not used by any binding here.
  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ViewModelMapComponent(serviceComponent, self);
      }
    };
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) objectProvider.get();
  }
}
