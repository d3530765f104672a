/*
 * Declares the expense service's two Retrofit calls: each is a suspending POST of a request body
 * to a full URL given per call, answered with a BaseResponse.
 */
package app.expense

import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.DailyExpenseResponseModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.GetDailyExpenseRequestModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.GetMonthlyExpenseRequestModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.MonthlyExpenseResponseModel
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/** Expense-manager calls: the month's totals by category, and the day-by-day expenses. */
interface ExpenseApi {

    /**
     * The URL is not relative to Retrofit's base: ExpenseRepository passes the expense base URL
     * plus "monthly-expense", and it checks the reply's status itself.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    suspend fun getMonthlyExpense(@Url url: String, @Body request: GetMonthlyExpenseRequestModel): BaseResponse<MonthlyExpenseResponseModel>

    /**
     * Called with the expense base URL plus "daily-expense"; ExpenseRepository's flow emits this
     * reply unchecked, and an exception reaches its collector.
     */
    @Headers("requestType:singed_encrypt")
    @POST
    suspend fun getDailyExpenses(@Url url: String, @Body request: GetDailyExpenseRequestModel): BaseResponse<DailyExpenseResponseModel>
}
