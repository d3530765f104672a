/*
 * Replays an ExpenseBar call for one day with its position, size, selection flag and click
 * callback, using the Composer given at invoke time and ignoring p2.
 */
package app.expense.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import expense.DayExpense

@Suppress("unused")
class ExpenseRowLambda(
    val dayExpense: DayExpense,
    val offsetX: Float,
    val offsetY: Float,
    val width: Float,
    val height: Float,
    val selected: Boolean,
    val onClick: (DayExpense) -> Unit,
    val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // The stored changed mask gets bit 0 set and goes through updateChangedFlags; p2 plays no
        // part.
        ExpenseBar(
            dayExpense,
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
