/*
 * Two shared draw blocks: one draws nothing, the other draws a rect in the default color.
 */
package app.graphics.layer

import drawing.DrawScope
import shapes.ArcDefaults

object GraphicsLayerAction {
    val NO_OP: (DrawScope) -> Unit = {
    }

    val DRAW: (DrawScope) -> Unit = {
        DrawScope.drawRect(it, ArcDefaults.DEFAULT_COLOR, 0L, 0L, 126)
    }
}
