/*
 * Works as a (day, currentAmount, comparisonAmount) callback that stores a newly chosen day and
 * its two amount strings in shared states.
 */
package app.expense.ui

import androidx.compose.runtime.MutableState

class DaySelectionUpdater(
    private val selectedDayState: MutableState<Int?>,
    private val currentDayState: MutableState<String?>,
    private val comparisonDayState: MutableState<String?>
) : (Int, String, String) -> Unit {

    override fun invoke(
        day: Int,
        currentAmount: String,
        comparisonAmount: String
    ) {
        // Update only if a different day is selected
        if (selectedDayState.value != day) {
            // Choosing the already-selected day again changes nothing, and the amounts passed with
            // it are dropped.
            selectedDayState.value = day
            currentDayState.value = currentAmount
            comparisonDayState.value = comparisonAmount
        }
    }
}
