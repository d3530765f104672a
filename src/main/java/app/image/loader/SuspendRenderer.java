/*
 * The Java shape of a Kotlin suspend function: it returns either the result or the
 * coroutine-suspended marker.
 */
package app.image.loader;

import kotlin.coroutines.Continuation;

public interface SuspendRenderer {

   Object run(Continuation continuation);
}
