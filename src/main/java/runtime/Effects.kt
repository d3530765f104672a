/*
 * Starts a two-key DisposableEffect on a composer the caller supplies, taking the effect as an
 * untyped Function1.
 */
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** Effect handlers with the composer passed in. */
object Effects {

    /** DisposableEffect(key1, key2, effect). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun disposableEffect(key1: Any?, key2: Any?, effect: Function1<*, *>, c: Composer) {
        val block = effect as Function1<DisposableEffectScope, DisposableEffectResult>
        // When key1 or key2 changes, the previous onDispose runs before block runs again.
        ComposeRuntime.call(c) { DisposableEffect(key1, key2, block) }
    }
}
