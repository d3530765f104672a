package app.di2;

public final class ObjectProvider implements Kd.d_2 {
  /**
   * Returns a new Gd.h on every call. This class keeps no instance.
   */
  @Override
  public final Object get() {
    return new Gd.h();
  }
}
