/*
 * Draws a dashed stroke across the full width of the DrawScope at half its height. Each Dp setting
 * is converted to pixels with the scope's density on every call.
 */
package app.review.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws a horizontal dashed line through the vertical centre of the canvas.
 */
class DashedLineDraw(
    val dashOn: Dp,
    val dashOff: Dp,
    val lineThicknessDp: Dp,
    val lineColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // The intervals are [dash, gap] in pixels with phase 0, so a dash starts at x = 0. At
        // density 2, 4 dp on and 2 dp off give 8 px dashes and 4 px gaps.
        val pathEffect = DashPathEffect(
            floatArrayOf(
                with(p1) { dashOn.toPx() },
                with(p1) { dashOff.toPx() }
            ),
            0f
        ).toComposePathEffect()
        val temp_w = p1.size
        val y = temp_w.height / 2f
        val start = Offset(0f, y)
        val temp_z = p1.size
        val end = Offset(temp_z.width, y)
        val strokePx = with(p1) { lineThicknessDp.toPx() }
        p1.drawLine(
            color = lineColor,
            start = start,
            end = end,
            strokeWidth = strokePx,
            pathEffect = pathEffect
        )
    }
}
