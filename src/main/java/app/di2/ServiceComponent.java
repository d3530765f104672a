/*
 * Forms the root of the dependency chain: built from the application context module and AppModule,
 * it creates a DependencyHolder for each retained activity scope and passes itself down, so every
 * lower component reaches the same twelve providers. Each provider is a ServiceProvider tagged
 * with an id from 0 to 11 and wrapped in DoubleCheck, so the object each returns is created on its
 * first get() and reused after that.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Set;

public final class ServiceComponent implements
    BaseViewModelFragment,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {

  public final ServiceComponent self = this;

  public final AppModule config;

  public final ApplicationContextModule dependencies;

  public final Provider serviceProvider0;

  public final Provider provideRetrofit;

  public final Provider provideExpenseApi;

  public final Provider serviceProvider3;

  public final Provider provideWalletApi;

  public final Provider serviceProvider5;

  public final Provider serviceProvider6;

  public final Provider serviceProvider7;

  public final Provider providePrideDexApi;

  public final Provider serviceProvider9;

  public final Provider serviceProvider10;

  public final Provider serviceProvider11;

  public ServiceComponent(ApplicationContextModule dependenciesParam, AppModule configParam) {
    config = configParam;
    dependencies = dependenciesParam;

    // Field suffixes do not always match the number passed to ServiceProvider: fields 3, 5 and 9
    // get ids 1, 4 and 8. Go by the argument, not the field name. self is set by its field
    // initializer before this body runs, so each ServiceProvider receives this instance.
    serviceProvider0 = DoubleCheck.provider(new ServiceProvider(self, 0));
    // Ids are not assigned in order, 3 and 2 come before 1, but across the twelve lines each id
    // from 0 to 11 appears exactly once.
    provideRetrofit = DoubleCheck.provider(new ServiceProvider(self, 3));
    provideExpenseApi = DoubleCheck.provider(new ServiceProvider(self, 2));
    serviceProvider3 = DoubleCheck.provider(new ServiceProvider(self, 1));
    provideWalletApi = DoubleCheck.provider(new ServiceProvider(self, 5));
    serviceProvider5 = DoubleCheck.provider(new ServiceProvider(self, 4));
    serviceProvider6 = DoubleCheck.provider(new ServiceProvider(self, 6));
    serviceProvider7 = DoubleCheck.provider(new ServiceProvider(self, 7));
    providePrideDexApi = DoubleCheck.provider(new ServiceProvider(self, 9));
    serviceProvider9 = DoubleCheck.provider(new ServiceProvider(self, 8));
    serviceProvider10 = DoubleCheck.provider(new ServiceProvider(self, 10));
    serviceProvider11 = DoubleCheck.provider(new ServiceProvider(self, 11));
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set means no value is bound for this flag; Collections.emptySet() returns a shared
    // immutable instance, so no new set is built per call.
    return Collections.emptySet();
  }

  // Each activity's retained component; the saved-state holder is not used by any binding here.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        // Each build() makes a new DependencyHolder around this same ServiceComponent, so every
        // retained scope gets its own holder while the providers above stay shared.
        return new DependencyHolder(self);
      }
    };
  }
}
