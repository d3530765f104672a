/*
 * Routes values emitted by a flow to a view model or fragment, with kind choosing both the branch
 * and what target and value are cast to. Kind 0 turns logout states into a loading flag and events
 * on the logout view model. Kind 2 writes a daily-expense response or an error into the expense
 * manager's UI state. Kind 3 keeps fetched reminders that fall due within two days and publishes
 * them to the home view model. Kinds 6 and 7 treat the value as a bare signal, to navigate or to
 * re-fetch reminders. A target or value of the wrong type fails at the cast.
 */
package app.actions

import app.expensemanager.state.ErrorState as ExpenseErrorState
import app.navigation.AppNavigator
import app.reminder.ui.PaymentReminderFragment
import app.reminder.ui.ReminderFragment
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel
import com.zalmevex.africa.selfcare.datalayer.network.repository.logout.LogoutRepositoryViewModel
import com.zalmevex.africa.selfcare.feature.reminders.model.responseModel.FetchReminderModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.DailyExpenseResponseModel
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel
import com.zalmevex.africa.selfcare.network.response.BaseResponse
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Because target is cast differently in each branch, a collector instance only works for the kind
 * it was built with.
 */
class FlowActionCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Kinds 0, 2, 3, 6 and 7 are the app's; the library-only kinds were moved to
        // FlowActionCollectorLibraryCases.kt. Any other kind does nothing.
        when (kind) {
            0 -> {
                // The cast to LogoutState throws if the flow emits anything else, so only logout
                // flows can be collected with kind 0.
                val model = target as LogoutRepositoryViewModel
                when (val result = value as LogoutState) {
                    is StartState -> {
                        // `set` gets true on start and false on both success and error, so every
                        // finished logout resets what the start set.
                        model.loggingOutState.set(true)
                    }

                    is SuccessState -> {
                        model.loggingOutState.set(false)
                        // The flag is cleared before emit suspends to deliver IdleEvent, so it is
                        // already false when the event goes out.
                        model.logoutEvents.emit(IdleEvent)
                    }

                    is ErrorState -> {
                        model.loggingOutState.set(false)
                        // errorMessage is lateinit, so it is filled before the event is emitted;
                        // the exception text held by ErrorState is carried over unchanged.
                        val event = OnErrorState()
                        event.errorMessage = result.message
                        model.logoutEvents.emit(event)
                    }
                }
            }

            2 -> {
                // The status check ignores case, so "SUCCESS" also counts. A null value or null
                // status gives false, which sends the value down the error branch.
                val success = (value as BaseResponse<*>?)?.status.equals(
                    "Success", true
                )
                val model = target as ExpenseManagerViewModel
                if (success) {
                    model.uiState.update {
                        it.copy(
                            dailyExpensesResponse = value?.data as DailyExpenseResponseModel?,
                            isLoading = false
                        )
                    }
                } else {
                    // For example, a null value or a failed response with no errorMsg shows
                    // "Something went wrong".
                    val message = value?.errorMsg ?: "Something went wrong"
                    model.uiState.update {
                        it.copy(errorState = ExpenseErrorState(message = message), isLoading = false)
                    }
                }
            }

            3 -> {
                val response = value as FetchReminderModel
                // When data is null nothing is touched: reminderItems and isDataLoaded keep their
                // previous values.
                val result = response.data

                if (result != null) {
                    val temporaryList = mutableListOf<PaymentReminderUIModel>()
                    val viewModel = target as HomeFragmentViewModel

                    result.result?.let { resultList ->
                        resultList.forEach { res ->
                            if (res.categoryId == 1) {
                                val categoryData = res.categoryData
                                if (categoryData != null) {
                                    // Keep reminders that are due between today and two days from now
                                    val filteredList = categoryData.filter { data ->
                                        val paymentDueDate = data.paymentDueDate
                                        // A blank or null date, a date that fails to parse, or any
                                        // exception in the date math drops that reminder rather
                                        // than stopping the filter.
                                        if (!paymentDueDate.isNullOrBlank()) {
                                            val format =
                                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                            try {
                                                val dueDate = format.parse(paymentDueDate)?.time
                                                    ?: return@filter false

                                                // Today and the due date are both cut to midnight in
                                                // the default time zone, so the comparison counts
                                                // whole days and ignores the time of day.
                                                val nowCal =
                                                    Calendar.getInstance().apply {
                                                        set(
                                                            Calendar.HOUR_OF_DAY, 0
                                                        )
                                                        set(
                                                            Calendar.MINUTE, 0
                                                        )
                                                        set(
                                                            Calendar.SECOND, 0
                                                        )
                                                        set(
                                                            Calendar.MILLISECOND, 0
                                                        )
                                                    }

                                                val dueCal = Calendar.getInstance().apply {
                                                    timeInMillis = dueDate
                                                    set(Calendar.HOUR_OF_DAY, 0)
                                                    set(Calendar.MINUTE, 0)
                                                    set(Calendar.SECOND, 0)
                                                    set(Calendar.MILLISECOND, 0)
                                                }

                                                // plus2Cal is today's midnight moved two days
                                                // forward; add() carries the change across month and
                                                // year ends.
                                                val plus2Cal = Calendar.getInstance().apply {
                                                    timeInMillis = nowCal.timeInMillis
                                                    add(Calendar.DAY_OF_YEAR, 2)
                                                }

                                                // Both ends are inclusive. With today the 10th, due
                                                // dates of the 10th, 11th and 12th are kept, while
                                                // the 9th and the 13th are dropped.
                                                nowCal.timeInMillis <= dueCal.timeInMillis && dueCal.timeInMillis <= plus2Cal.timeInMillis
                                            } catch (_: Exception) {
                                                false
                                            }
                                        } else {
                                            false
                                        }
                                    }
                                    filteredList.forEach { data ->
                                        temporaryList.add(
                                            PaymentReminderUIModel().apply {
                                                id = data.id
                                                icon = data.imageUrl
                                                paymentCategoryName = data.subCategoryName
                                                amount = data.amount
                                                dueDate = data.paymentDueDate
                                                referenceNumber = data.referenceNumber
                                                billerCode = data.additionalData?.billerCode
                                                msisdn = data.msisdn
                                                additionalData = data.additionalData
                                                nickName = data.nickName
                                                dynamicFields = data.additionalData?.hierarchy
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Update list and trigger UI state
                    if (temporaryList.isNotEmpty()) {
                        // The list is replaced rather than appended to, so reminders from an
                        // earlier fetch do not pile up.
                        viewModel.reminderItems.clear()
                        viewModel.reminderItems.addAll(temporaryList)
                        viewModel.isDataLoaded.set(true)
                    } else {
                        // An empty result only clears the flag; reminderItems keeps whatever it
                        // held before.
                        viewModel.isDataLoaded.set(false)
                    }
                }
            }


            6 -> {
                // The value carries no data; the cast only asserts that it is Unit.
                val dontCare = value as Unit
                val model = target as ReminderFragment
                // requireActivity() throws if the fragment is not attached to an activity when the
                // signal arrives.
                AppNavigator.navigate(
                    model.requireActivity(),
                    DeepLinkUris.buildTransactUriWithExtras(
                        "EditReminderFragment",
                        R.id.dashboardFragment,
                        null,
                        true
                    ),
                    null
                )
            }

            7 -> {
                val dontCare = value as Unit
                val model = target as PaymentReminderFragment
                // The signal starts a fresh reminder fetch through the fragment's view model.
                model.reminderViewModel.fetchReminders()
            }

        }
    }
}
