/*
 * Forwards an invalidation from a compose view to its parent, passing the view as both the child
 * and the invalidated target.
 */
package app.compose;

import android.view.ViewParent;

import org.jetbrains.annotations.NotNull;

public final class InvalidationPropagator {
    public static final InvalidationPropagator INSTANCE = new InvalidationPropagator();

    public final void propagateInvalidation(@NotNull AndroidComposeView androidComposeView) {
        ViewParent parent = androidComposeView.getParent();
        // A detached view has no parent, so nothing is forwarded.
        if (parent != null) {
            parent.onDescendantInvalidated(androidComposeView, androidComposeView);
        }
    }
}
