/*
 * Sets the chart's data flag once categories exist and never clears it.
 */
package app.expense.ui

import androidx.compose.runtime.MutableState
import expense.ExpenseData

suspend fun ShowChartWhenDataLoaded(
    expenseData: ExpenseData,
    hasDataState: MutableState<Boolean>
) {
    if (expenseData.categories.isNotEmpty()) {
        hasDataState.value = true
    }
}
