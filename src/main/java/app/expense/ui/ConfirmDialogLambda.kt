/*
 * Replays a MonthPickerDialog call with the captured month, screen state, year, dismiss and
 * confirm callbacks, using the Composer given at invoke time and ignoring p2.
 */
package app.expense.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.expensemanager.state.ExpenseManagerScreenState
import java.time.Month

@Suppress("unused")
class ConfirmDialogLambda(
    val month: Month,
    val selectionState: ExpenseManagerScreenState,
    val year: Int,
    val onDismiss: () -> Unit,
    val confirmEnabled: Boolean,
    val onConfirm: (Int) -> Unit,
    val changed: Int,
    val flags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // Only changed is adjusted: bit 0 is set before updateChangedFlags; flags is passed
        // through as stored, with no change.
        MonthPickerDialog(
            month,
            selectionState,
            year,
            onDismiss,
            confirmEnabled,
            onConfirm,
            p1,
            updateChangedFlags(changed or 1),
            flags,
        )
    }
}
