package app.di2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ObjectProvider implements Provider {
  /**
   * Returns a new RetainedLifecycleImpl on every call. This class keeps no instance.
   */
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
