/*
 * Calls Compose foundation's Image inside ComposeRuntime.call with an explicitly passed Composer,
 * resolving each optional argument from the defaults bit mask just before the call.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import runtime.ComposeRuntime

/** foundation Image with the composer passed in. */
object ImageComposables {

    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter).
     * Bits 2 to 6 of [defaults] leave modifier, alignment, contentScale, alpha and colorFilter at
     * Image's defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun image(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        c: Composer,
        changed: Int,
        defaults: Int
    ) {
        ComposeRuntime.call(c) {
            // A set bit wins over any passed value; with the bit clear, a null modifier, alignment
            // or contentScale still falls back to the default. Example: defaults 40 (8 + 32) uses
            // Alignment.Center and DefaultAlpha but keeps the given modifier, contentScale and
            // colorFilter.
            Image(
                painter,
                contentDescription,
                if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                if (defaults and 8 != 0) Alignment.Center else alignment ?: Alignment.Center,
                if (defaults and 16 != 0) ContentScale.Fit else contentScale ?: ContentScale.Fit,
                if (defaults and 32 != 0) DefaultAlpha else alpha,
                if (defaults and 64 != 0) null else colorFilter
            )
        }
    }
}
