/*
 * Fetches the monthly expenses for one request from the view model's repository, runs that fetch
 * on Dispatchers.IO and passes each emission to a MonthlyExpenseResponseCollector built with the
 * refresh flag; a failure upstream instead clears both loading flags in uiState and stores the
 * exception message as an ErrorState.
 */
package app.expense.fetch

import app.expensemanager.state.ErrorState
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.GetMonthlyExpenseRequestModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers

class MonthlyExpenseLoader(
    private val viewModel: ExpenseManagerViewModel,
    private val request: GetMonthlyExpenseRequestModel,
    private val refresh: Boolean
) {
    /**
     * If the exception has no message, toString() on the null message stores the text "null".
     */
    suspend fun load() = viewModel.repository.fetchMonthlyExpenses(request)
        .flowOn(Dispatchers.IO)
        .catch { exception ->
            viewModel.uiState.update { current ->
                current.copy(
                    isLoading = false,
                    errorState = ErrorState(message = exception.message.toString()),
                    isMonthlyExpenseLoading = false
                )
            }
        }
        .collect(MonthlyExpenseResponseCollector(refresh, viewModel))
}
