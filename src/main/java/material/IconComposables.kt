package material

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import runtime.ComposeRuntime

/** Material 3 Icon with the composer passed in. */
object IconComposables {

    /** Icon(painter, contentDescription, modifier, tint); bit 2 of [defaults] leaves the modifier out. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, c: Composer, changed: Int, defaults: Int) {
        ComposeRuntime.call(c) {
            Icon(painter, contentDescription, if (defaults and 4 != 0) Modifier else modifier ?: Modifier, tint)
        }
    }
}
