/*
 * A style source that draws with a brush; color always reports unspecified, and alpha is carried
 * next to the brush.
 */
package app.text.style

import app.graphics.Brush
import app.graphics.BrushHolder
import app.graphics.Colors

internal data class BrushStyle(
    val value: BrushHolder,
    override val alpha: Float,
) : StyleSource {
    override val color: Long
        get() = Colors.UNSPECIFIED

    override val brush: Brush
        get() = value
}
