/*
 * Handles each monthly-expense response that a flow emits, writing the outcome into the
 * expense-manager view model's ui state. A response whose status matches "Success", ignoring case,
 * has its data stored; when loadDailyExpenses is set, the state is first updated and a
 * daily-expense request covering the last showMonths months is launched. Any other response, null
 * included, stores an ErrorState instead. Every state change uses a compare-and-set retry loop on
 * the shared MutableStateFlow.
 */
package app.expense.fetch;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.expensemanager.state.ErrorState;
import app.expensemanager.state.ExpenseManagerScreenState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;

import androidx.lifecycle.ViewModelKt;

import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.GetDailyExpenseRequestModel;
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.MonthlyExpenseResponseModel;
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel;
import com.zalmevex.africa.selfcare.network.response.BaseResponse;
import com.zalmevex.africa.selfcare.utils.PrefUtils;

import java.time.YearMonth;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class MonthlyExpenseResponseCollector implements FlowCollector<Object> {
    /**
     * Fixed at construction; when true, each successful response also starts a daily-expense
     * request.
     */
    public final boolean loadDailyExpenses;
    public final ExpenseManagerViewModel viewModel;

    public MonthlyExpenseResponseCollector(boolean loadDailyExpenses, ExpenseManagerViewModel expenseManagerViewModel) {
        this.loadDailyExpenses = loadDailyExpenses;
        this.viewModel = expenseManagerViewModel;
    }

    /**
     * Never suspends: the work is synchronous state updates plus a launch that is not awaited, so
     * Unit is returned directly.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ExpenseManagerScreenState value,copy;
        int showMonths;
        // Unchecked cast: an emitted value that is not a BaseResponse fails here with
        // ClassCastException.
        BaseResponse<MonthlyExpenseResponseModel> resp = (BaseResponse<MonthlyExpenseResponseModel>) obj;

        //if success
        if (StringsKt.equals(resp != null ? resp.getStatus() : null, "Success", true)) {
            //if load daily expenses
            if (loadDailyExpenses) {
                // resp is non-null here, because a null response gives a null status and the
                // case-insensitive match against "Success" is then false.
                MonthlyExpenseResponseModel data = resp.getData();
                String showMonthsValue;
                // Falls back to 2 months when the data or its showMonths string is null; a
                // non-numeric string makes parseInt throw out of emit.
                if (data == null || (showMonthsValue = data.getShowMonths()) == null) {
                    showMonths = 2;
                } else {
                    showMonths = Integer.parseInt(showMonthsValue);
                }
                MutableStateFlow mutableStateFlow = viewModel.ui;
                // Retries until compareAndSet succeeds, so a change made by another writer between
                // getValue and the set is not overwritten.
                do {
                    value = (ExpenseManagerScreenState) mutableStateFlow.getValue();

                    copy = ExpenseManagerScreenState.copy(value, null, null, null, null, true, false, 47);
                } while (!mutableStateFlow.compareAndSet(value,copy));
                // With showMonths 2 and the current month being month 1 of year Y, previous is
                // month 11 of year Y-1, so the range can cross a year boundary.
                YearMonth current = YearMonth.now();
                YearMonth previous = current.minusMonths((long) showMonths);

                int previousMonth = previous.getMonthValue();
                int previousYear = previous.getYear();

                int currentMonth = current.getMonthValue();
                int currentYear = current.getYear();

                // Reads the stored registered number, defaulting to an empty string when none is
                // stored.
                String mobileNumber = PrefUtils.getAppString("airtelappregisterednumber", "");
                String generateRequestId = UUID.randomUUID().toString();


                    GetDailyExpenseRequestModel getDailyExpenseRequestModel = new GetDailyExpenseRequestModel("ALL", previousMonth, previousYear, mobileNumber, currentMonth, currentYear, generateRequestId);
                // launch returns at once, so the daily load runs on the view model's scope after
                // emit has moved on, and it is cancelled with that scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> new DailyExpenseLoader(viewModel, getDailyExpenseRequestModel).load(cont));
            }
            // Runs on every success, with or without the daily load, putting the response data
            // into the state.
            MutableStateFlow mutableStateFlow2 = viewModel.ui;
            do {
                value = (ExpenseManagerScreenState) mutableStateFlow2.getValue();
                MonthlyExpenseResponseModel data2 = resp.getData();
                copy = ExpenseManagerScreenState.copy(value, data2, null, null, null, false, false, 14);
            } while (!mutableStateFlow2.compareAndSet(value,copy));

        } else {
            // Uses the response's error message, or "Something went wrong" when the response or
            // its message is null.
            MutableStateFlow mutableStateFlow3 = viewModel.ui;
            do {
                value = (ExpenseManagerScreenState) mutableStateFlow3.getValue();
                String errorMsg = resp != null ? resp.getErrorMsg() : null;
                if (errorMsg == null) {
                    errorMsg = "Something went wrong";
                }
                copy = ExpenseManagerScreenState.copy(value, null, null, new ErrorState(errorMsg, 30), null, false, false, 11);
            } while (!mutableStateFlow3.compareAndSet(value,copy));
        }
        return Unit.INSTANCE;
    }
}
