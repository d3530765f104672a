@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * Thin entry points into the Compose runtime for code that passes the Composer by hand.
 */
object ComposeRuntime {

    /** Runs a @Composable body on the given composer, as a (Composer, Int) function. */
    @JvmStatic
    fun <T> call(c: Composer, body: @Composable () -> T): T =
        (body as Function2<Composer, Int, T>).invoke(c, 0)

    /** CompositionLocalProvider(value, content) with the composer passed in. */
    @JvmStatic
    fun provide(value: ProvidedValue<*>?, content: Function2<*, *, *>?, c: Composer, changed: Int) {
        c.startProvider(value!!)
        (content as Function2<Composer, Int, Any?>).invoke(c, (changed shr 3) and 14)
        c.endProvider()
    }

    /** CompositionLocalProvider(*values, content) with the composer passed in. */
    @JvmStatic
    fun provideAll(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>?, c: Composer, changed: Int) {
        c.startProviders(values as Array<ProvidedValue<*>>)
        (content as Function2<Composer, Int, Any?>).invoke(c, (changed shr 3) and 14)
        c.endProviders()
    }

    /** Reports a composer whose applier cannot take UI nodes (throws). */
    @JvmStatic
    fun invalidApplier() {
        androidx.compose.runtime.invalidApplier()
    }

    /** Updater.set(value, block) for the node being emitted. */
    @JvmStatic
    fun <N, V> set(value: V, block: Function2<N, V, Unit>, c: Composer) {
        Updater<N>(c).set(value, block)
    }

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /** StateFlow.collectAsState() with the composer passed in. */
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, c: Composer): State<T> = call(c) { flow.collectAsState() }
}
