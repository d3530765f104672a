package widgets

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import runtime.ComposeRuntime

/** BackHandler with the composer passed in. */
object BackHandlerComposables {

    /** BackHandler(enabled, onBack); bit 0 of [defaults] leaves enabled at true. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, c: Composer, changed: Int, defaults: Int) {
        val block = onBack as () -> Unit
        ComposeRuntime.call(c) { BackHandler(if (defaults and 1 != 0) true else enabled, block) }
    }
}
