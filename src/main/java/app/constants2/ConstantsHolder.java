/*
 * Holds a shared int constant, set to zero during class initialization.
 */
package app.constants2;

public abstract class ConstantsHolder {

  public static final int defaultValue;

  static {
    defaultValue = 0;
    ConstantsHolder.class.getClassLoader();
  }
}
