/*
 * Immutable snapshot of the expense manager screen: nullable monthly and daily responses, an
 * ErrorState, the month picked for the donut, and separate overall and monthly loading flags.
 */
package app.expensemanager.state

import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.DailyExpenseResponseModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.MonthlyExpenseResponseModel

data class ExpenseManagerScreenState(
    val monthlyExpenseResponse: MonthlyExpenseResponseModel?,
    val dailyExpensesResponse: DailyExpenseResponseModel?,
    val errorState: ErrorState,
    val selectedMonthForDonut: String,
    val isLoading: Boolean,
    val isMonthlyExpenseLoading: Boolean
)
