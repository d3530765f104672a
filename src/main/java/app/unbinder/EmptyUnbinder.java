/*
 * An Unbinder whose unbind call has no effect, however often it runs.
 */
package app.unbinder;

import butterknife.Unbinder;

public final class EmptyUnbinder implements Unbinder {

  @Override
  public final void unbind() {
    // Just empty
  }
}
