package app.expense

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.DailyExpenseResponseModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.GetDailyExpenseRequestModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.GetMonthlyExpenseRequestModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.MonthlyExpenseResponseModel
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException

/** Expense-manager data, fetched from the expense service under its base URL. */
class ExpenseRepository(internal val apiService: ExpenseApi) {

    /**
     * The month's expenses, or null when the call fails or the reply is not a success.
     */
    suspend fun getMonthlyExpense(request: GetMonthlyExpenseRequestModel): MonthlyExpenseResponseModel? {
        return try {
            val response = apiService.getMonthlyExpense(url("monthly-expense"), request)
            if (response.status.equals("Success", ignoreCase = true)) response.data else null
        } catch (e: IOException) {
            null
        } catch (e: retrofit2.HttpException) {
            null
        }
    }

    /** A cold flow: each collection fetches the month's expenses again and emits the one reply. */
    fun fetchMonthlyExpenses(request: GetMonthlyExpenseRequestModel): Flow<BaseResponse<MonthlyExpenseResponseModel>> = flow {
        emit(apiService.getMonthlyExpense(url("monthly-expense"), request))
    }

    /** A cold flow: each collection fetches the daily expenses again and emits the one reply. */
    fun fetchDailyExpenses(request: GetDailyExpenseRequestModel): Flow<BaseResponse<DailyExpenseResponseModel>> = flow {
        emit(apiService.getDailyExpenses(url("daily-expense"), request))
    }

    private fun url(path: String): String = AppUtils.getUrl(R.string.expense_manger_base_url) + path
}
