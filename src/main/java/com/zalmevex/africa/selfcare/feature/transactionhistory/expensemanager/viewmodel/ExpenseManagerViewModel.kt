/*
 * Keeps the expense manager screen state in one MutableStateFlow and fills it with a month's
 * expense data from the repository. loadMonthlyExpenses raises one of two loading flags and builds
 * a request from the stored number, a fresh correlation id, the month and the year. It then
 * launches a coroutine in viewModelScope that stores the response and clears the same flag.
 * uiState, uiStateFlow and ui all expose that one flow, so any update reaches the collectors of
 * all three.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.DailyExpenseResponseModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.GetMonthlyExpenseRequestModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.MonthlyExpenseResponseModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.expense.ExpenseRepository
import app.expensemanager.state.ErrorState
import app.expensemanager.state.ExpenseManagerScreenState
import app.resources4.HomeViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID

class ExpenseManagerViewModel(val repository: ExpenseRepository) : HomeViewModel() {

    val uiState = MutableStateFlow(ExpenseManagerScreenState(
        monthlyExpenseResponse = MonthlyExpenseResponseModel(),
        dailyExpensesResponse = DailyExpenseResponseModel(),
        errorState = ErrorState(),
        selectedMonthForDonut = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM,yy")),
        isLoading = false,
        isMonthlyExpenseLoading = false
    ))
    val uiStateFlow = uiState.asStateFlow()

    /** The same state, as the Java response collectors read it. */
    @JvmField
    val ui = uiState


    fun loadMonthlyExpenses(month: String, year: String, showLoader: Boolean) {

        // showLoader picks the flag: true drives isLoading and false drives
        // isMonthlyExpenseLoading. The coroutine below branches on the same value, so it clears
        // only the flag it raised.
        if (showLoader) {
            uiState.update { it.copy(isLoading = true) }
        } else {
            uiState.update { it.copy(isMonthlyExpenseLoading = true) }
        }

        val msisdn =
            com.zalmevex.africa.selfcare.utils.PrefUtils.getAppString("airtelappregisterednumber", "")
        // A new random id is made on each call, so no two requests share a correlation id.
        val correlationId = UUID.randomUUID().toString()
        val request =
            GetMonthlyExpenseRequestModel(month, msisdn, correlationId, year)

        viewModelScope.launch {
            val response = repository.getMonthlyExpense(request)
            if (showLoader) {
                uiState.update { it.copy(monthlyExpenseResponse = response, isLoading = false) }
            } else {
                uiState.update { it.copy(monthlyExpenseResponse = response, isMonthlyExpenseLoading = false) }
            }
        }
    }
}
