/*
 * Defines how a selection handle is placed, positioned, enabled and dragged. dragTo follows the
 * Kotlin suspend convention: it takes a Continuation and returns a result or the suspended marker.
 */
package app.magnifier;

import app.input.ActionCallback;
import app.scroll.FlingTask;
import app.chain.Modifier;

import kotlin.coroutines.Continuation;

public interface HandleBehavior {
    long calculatePosition(long anchor, int viewportSize, ActionCallback state);

    Modifier getPlacement();

    boolean isEnabled();

    Object dragTo(long offset, FlingTask dragState, Continuation c);
}
