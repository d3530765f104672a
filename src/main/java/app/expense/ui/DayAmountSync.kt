/*
 * Copies the selected day's totals from two day lists into two text states. The day is looked up
 * in each list, and that entry's total is written, or "0" when no entry matches. Both states are
 * cleared when no day is selected.
 */
package app.expense.ui

import androidx.compose.runtime.MutableState
import expense.DayExpense
import kotlinx.coroutines.CoroutineScope

class DayAmountSync(
    private val currentItems: List<DayExpense>,
    private val comparisonItems: List<DayExpense>,
    private val selectedDayState: MutableState<Int?>,
    private val currentAmountState: MutableState<String?>,
    private val comparisonAmountState: MutableState<String?>
) {

     fun CoroutineScope.sync() {

        val selectedDay = selectedDayState.value

        if (selectedDay != null) {
            // find returns the first entry with this day, so any later entries for the same day
            // are ignored.
            val currentItem = currentItems.find { it.day == selectedDay }
            val comparisonItem = comparisonItems.find { it.day == selectedDay }

            currentAmountState.value = "${currentItem?.totalAmount() ?: 0}"
            comparisonAmountState.value = "${comparisonItem?.totalAmount() ?: 0}"
        } else {
            // Reset if no day is selected
            currentAmountState.value = ""
            comparisonAmountState.value = ""
        }

    }
}
