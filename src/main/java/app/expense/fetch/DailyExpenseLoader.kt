package app.expense.fetch

import app.actions.FlowActionCollector
import app.pridedex.PrideDexSuspendLambda
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.GetDailyExpenseRequestModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class DailyExpenseLoader(
    private val viewModel: ExpenseManagerViewModel,
    private val request: GetDailyExpenseRequestModel
) {
    /**
     * flowOn moves only the repository fetch to Dispatchers.IO. catch sees only failures from upstream of
     * it, so an exception thrown inside the collector is not caught here.
     */
    suspend fun load() = viewModel.repository.fetchDailyExpenses(request)
        .flowOn(Dispatchers.IO)
        .catch(PrideDexSuspendLambda(3, null, 7))
        .collect(FlowActionCollector(viewModel, 2))
}
