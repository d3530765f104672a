/*
 * Draws the expense ring. Categories are sorted largest first and laid end to end as round-capped
 * arcs, starting at twelve o'clock and running counterclockwise. Each arc's sweep is its share of
 * the total scaled by the animation progress.
 */
package app.expense.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import expense.ExpenseCategory
import expense.ExpenseData
import kotlin.math.cos
import kotlin.math.sin

/**
 * Implements Function1<DrawScope, Unit> so an instance can be passed straight as a Canvas onDraw
 * lambda.
 */
class PieSliceDrawer(
    val expenseData: ExpenseData,
    val strokeWidthDp: Dp,
    val animatedProgress: State<Float>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val categories = expenseData.categories
        val strokeWidth = with(drawScope) { strokeWidthDp.toPx() }
        val progress = animatedProgress.value
        val canvasSize = drawScope.size
        val cx = canvasSize.width / 2f
        val cy = canvasSize.height / 2f
        val center = Offset(cx, cy)
        // Subtracting the stroke width keeps the whole stroke inside the canvas. A 280px canvas
        // with a 40px stroke gives a radius of 120 and an outer edge at 140.
        val outerRadius = (canvasSize.minDimension - strokeWidth) / 2f
        val totalSweep = progress * 360f
        var firstColor = Color(0xFF000000)
        // -90° points straight up, since Compose measures angles clockwise from three o'clock.
        var startAngle = -90f
        val edgeInset = 0.0f
        var idx = 0
        // Sort by amount descending
        val sortedCategories = categories.sortedWith(compareByDescending<ExpenseCategory> { it.amount })
        for (category in sortedCategories) {
            val oldIdx = idx++
            val proportion = category.amount / expenseData.totalAmount
            // For example, 250 of 1000 at full progress gives 90°.
            val sweep = (proportion * totalSweep).toFloat()

            var slice = sweep
            if (oldIdx == 0) slice += edgeInset else if (oldIdx == categories.lastIndex) slice -= edgeInset
            if (oldIdx == 0) firstColor = category.color
            // A negative sweep draws counterclockwise, so a 90° first slice runs from twelve to
            // nine o'clock.
            val dSweep = -slice
            val arcTopLeft = Offset(
                center.x - outerRadius,
                center.y - outerRadius
            )
            val arcSize = Size(outerRadius * 2f, outerRadius * 2f)
            val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            drawScope.drawArc(
                color = category.color,
                startAngle = startAngle,
                sweepAngle = dSweep,
                useCenter = false,
                topLeft = arcTopLeft,
                size = arcSize,
                style = stroke
            )
            // At full progress the ring closes at its start, so this dot paints the seam in the
            // first slice's colour. Its radius is half the stroke plus half a pixel, to cover the
            // round cap.
            if (oldIdx == categories.lastIndex) {
                // Cap the end of the ring with a dot in the first slice's color
                val endAngle = startAngle - slice
                // cos and sin place the dot on the stroke's centre line in screen coordinates,
                // where y grows downward.
                val endRad = Math.toRadians(endAngle.toDouble())
                val x = center.x + (cos(endRad) * outerRadius).toFloat()
                val y = center.y + (sin(endRad) * outerRadius).toFloat()
                drawScope.drawCircle(
                    color = firstColor,
                    radius = strokeWidth / 2f + 0.5f,
                    center = Offset(x, y)
                )
            }
            startAngle -= slice
        }
    }
}
