/*
 * Paints one day's expense bar onto a DrawScope as a stack of coloured rectangles. It first picks
 * the segments: in combined mode each category segment with a positive amount, otherwise one grey
 * "Total" segment when the day total is positive. The full bar height is the canvas height times
 * the current animation value, and segments are stacked from the bar's top edge down to the canvas
 * bottom in ascending amount order. Only the segment at index 0, drawn on top, gets rounded top
 * corners, and an overlay rectangle squares its bottom corners. Nothing is drawn when no segment
 * qualifies.
 */
package app.expense.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import expense.DayExpense
import expense.ExpenseSegment

@Suppress("unused")
class ExpenseBarDrawer(
    val isCombined: Boolean,
    val dayExpense: DayExpense,
    val density: Density,
    val animatedHeight: Animatable<Float, AnimationVector1D>,
    val barWidthDp: Dp,
    val cornerRadiusDp: Dp,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val segments =
            if (isCombined) {
                dayExpense.segments.filter { it.amount > 0 }
            } else {
                // A zero or negative day total gives an empty list, so the early return below
                // skips drawing entirely.
                if (dayExpense.totalAmount() > 0) {
                    listOf(
                        ExpenseSegment(
                            dayExpense.totalAmount(),
                            Color(0xFFBDBDBD),
                            "Total",
                        ),
                    )
                } else {
                    emptyList()
                }
            }

        if (segments.isEmpty()) return

        // Width and corner radius are converted from Dp to pixels with the stored density, not the
        // scope's own.
        val barWidth = density.run { barWidthDp.toPx() }
        val canvasHeight = scope.size.height
        val cornerRadius = density.run { cornerRadiusDp.toPx() }
        // The animation value scales the canvas height: a 200 px canvas at value 0.5 gives a 100
        // px bar.
        val totalHeight = canvasHeight * animatedHeight.value

        val totalAmount = segments.sumOf { it.amount.toDouble() }.toFloat()
        if (totalAmount <= 0f) return

        // Drawing starts at the bar's top edge; with a canvas of 200 and totalHeight 100 the stack
        // runs from y 100 down to 200.
        var yPosition = canvasHeight - totalHeight

        // Ascending order puts the smallest amount on top: amounts 70 and 30 out of 100 give
        // heights 30 then 70, drawn over y 100 to 130 and 130 to 200.
        val sortedSegments =
            segments
                .sortedBy { it.amount }
                .filter { it.amount > 0 }

        sortedSegments.forEachIndexed { index, segment ->
            val segmentHeight = (segment.amount / totalAmount) * totalHeight
            // A segment under one pixel is neither drawn nor added to yPosition, so later segments
            // start where it would have begun.
            if (segmentHeight < 1f) return@forEachIndexed

            // A lone segment is a rounded rectangle whose bottom edge lands on the canvas bottom,
            // with square bottom corners.
            if (sortedSegments.size == 1) {
                scope.drawRoundRect(
                    color = segment.color,
                    topLeft = Offset(0f, yPosition),
                    size = Size(barWidth, segmentHeight),
                    cornerRadius = CornerRadius(cornerRadius),
                )
                // Squares off the bottom corners of the rounded rect
                scope.drawRect(
                    color = segment.color,
                    topLeft = Offset(0f, yPosition + segmentHeight - cornerRadius),
                    size = Size(barWidth, cornerRadius),
                )
            } else {
                // With several segments, index 0 is drawn like a lone segment; the last and any
                // middle segments are plain rectangles, so only the top of the stack shows
                // rounding.
                when (index) {
                    0 -> {
                        scope.drawRoundRect(
                            color = segment.color,
                            topLeft = Offset(0f, yPosition),
                            size = Size(barWidth, segmentHeight),
                            cornerRadius = CornerRadius(cornerRadius),
                        )
                        scope.drawRect(
                            color = segment.color,
                            topLeft = Offset(0f, yPosition + segmentHeight - cornerRadius),
                            size = Size(barWidth, cornerRadius),
                        )
                    }

                    sortedSegments.size - 1 -> {
                        scope.drawRect(
                            color = segment.color,
                            topLeft = Offset(0f, yPosition),
                            size = Size(barWidth, segmentHeight),
                        )
                    }

                    else -> {
                        scope.drawRect(
                            color = segment.color,
                            topLeft = Offset(0f, yPosition),
                            size = Size(barWidth, segmentHeight),
                        )
                    }
                }
            }
            // Moving down by the drawn height makes the next segment begin exactly where this one
            // ends.
            yPosition += segmentHeight
        }
    }
}
