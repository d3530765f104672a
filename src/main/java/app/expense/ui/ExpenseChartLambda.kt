/*
 * Replays a MonthComparisonRow call for a pair of day expenses with their position, size,
 * selection state and click callback, using the Composer passed to invoke and ignoring p2.
 */
package app.expense.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import expense.DayExpense

@Suppress("unused")
class ExpenseChartLambda(
    val currentDayExpense: DayExpense,
    val comparisonDayExpense: DayExpense,
    val offsetX: Float,
    val offsetY: Float,
    val width: Float,
    val height: Float,
    val selected: Boolean,
    val onClick: (String, String) -> Unit,
    val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The stored changed mask has bit 0 set before updateChangedFlags, so the row is forced to
        // run when this lambda is invoked.
        MonthComparisonRow(
            currentDayExpense,
            comparisonDayExpense,
            offsetX,
            offsetY,
            width,
            height,
            selected,
            onClick,
            p1,
            updateChangedFlags(changed or 1),
        )
    }
}
