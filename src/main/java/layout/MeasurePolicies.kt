@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import runtime.ComposeRuntime

/** The measure policy of a Box: maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

/** The measure policy of a Column (remembered on the composer). */
@Suppress("UNUSED_PARAMETER")
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    c: Composer,
    changed: Int
): MeasurePolicy = ComposeRuntime.call(c) {
    androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
}

/** ColumnScope.weight(weight) on the given modifier (fill = true). */
fun layoutWeight(modifier: Modifier, weight: Float): Modifier =
    with(ColumnScopeInstance) { modifier.weight(weight, true) }

/** Spacer(modifier). */
fun spacer(modifier: Modifier, c: Composer) {
    ComposeRuntime.call(c) { Spacer(modifier) }
}

/** Box helpers for hand-emitted boxes. */
object BoxLayouts {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        layout.boxMeasurePolicy(alignment, propagateMinConstraints)
}

/** Column helpers for hand-emitted columns. */
object ColumnLayouts {
    @JvmStatic
    fun columnMeasurePolicy(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        c: Composer,
        changed: Int
    ): MeasurePolicy = layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, c, changed)
}

/** Spacer with the composer passed in. */
object Spacers {
    @JvmStatic
    fun spacer(modifier: Modifier, c: Composer) = layout.spacer(modifier, c)
}
