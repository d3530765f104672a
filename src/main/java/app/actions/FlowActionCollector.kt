package app.actions

import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.expensemanager.state.ExpenseErrorState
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
import app.compose.F0_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import m0.h
import m0.u_2

/**
 * A single collector serves several flows. `kind` picks the branch, and `target` must be of the
 * type that branch casts to, or emit throws ClassCastException.
 */
class FlowActionCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Kinds 0 to 7 have their own branches. Any other value treats the flow as an Interaction
        // stream.
        when (kind) {
            0 -> {
                val model = target as LogoutRepositoryViewModel
                when (val result = value as LogoutState) {
                    is StartState -> {
                        // `h` gets true on start and false on both success and error, so every
                        // finished logout resets what the start set.
                        model.loggingOutState.h(true)
                    }

                    is SuccessState -> {
                        model.loggingOutState.h(false)
                        model.logoutEvents.emit(IdleEvent)
                    }

                    is ErrorState -> {
                        model.loggingOutState.h(false)
                        // errorMessage is lateinit. It must be set before the event is emitted,
                        // because equals, hashCode and toString read it.
                        val event = OnErrorState()
                        event.errorMessage = result.message
                        model.logoutEvents.emit(event)
                    }
                }
            }

            1 -> {
                // Stores the first emitted value and then throws, so collection stops after
                // exactly one element.
                val chosen = target as Ref.ObjectRef<Any?>
                chosen.element = value

                // The exception carries this collector as its owner, so the catching side can
                // match the abort to this collection.
                throw AbortFlowException(this)
            }

            2 -> {
                // The match ignores case, so "SUCCESS" also counts. A null response gives a null
                // status, which never equals "Success", so it takes the error branch.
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
                    // The fallback text is used when errorMsg is null, including when the whole
                    // response is null.
                    val message = value?.errorMsg ?: "Something went wrong"
                    model.uiState.update {
                        it.copy(errorState = ExpenseErrorState(message = message), isLoading = false)
                    }
                }
            }

            3 -> {
                val response = value as FetchReminderModel
                val result = response.data

                // With null data nothing is touched, including isDataLoaded.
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
                                        if (!paymentDueDate.isNullOrBlank()) {
                                            // The pattern uses the default time zone, as the
                                            // Calendars below do, so the day comparison stays
                                            // consistent. A date that fails to parse only drops
                                            // that item.
                                            val format =
                                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                            try {
                                                val dueDate = format.parse(paymentDueDate)?.time
                                                    ?: return@filter false

                                                // The time is cut to midnight so the comparison is
                                                // by calendar day. Without this, a reminder due
                                                // today would fail, because its parsed midnight is
                                                // earlier than the current time.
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

                                                // add() rolls over month and year ends. If today is
                                                // day D, due days D, D+1 and D+2 pass, while D-1 and
                                                // D+3 fail.
                                                val plus2Cal = Calendar.getInstance().apply {
                                                    timeInMillis = nowCal.timeInMillis
                                                    add(Calendar.DAY_OF_YEAR, 2)
                                                }

                                                // Both ends of the window are inclusive.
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
                                                // billerCode and dynamicFields are null when
                                                // additionalData is missing.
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
                        // Clearing first replaces the list, so repeated emissions do not duplicate
                        // entries. When no reminder qualifies, the old entries stay and only the
                        // flag drops to false.
                        viewModel.list.clear()
                        viewModel.list.addAll(temporaryList)
                        viewModel.isDataLoaded.h(true)
                    } else {
                        viewModel.isDataLoaded.h(false)
                    }
                }
            }


            4 -> {
                // Any Number is accepted and narrowed to Float, so Double or Long values can lose
                // precision.
                val newValue = (value as Number).toFloat()
                val model = target as F0_2
                model.a.i(newValue)
            }

            5 -> {
                // Only the arrival of the emission matters; the Unit value carries nothing.
                val dontCare = value as Unit
                val model = target as u_2
                // Runs only on API 34 and higher. On older versions the event is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    h.a.a(
                        model.y(), model.b as View
                    )
                }
            }

            6 -> {
                val dontCare = value as Unit
                val model = target as ReminderFragment
                // Every emission navigates again, so repeated emissions open the destination
                // repeatedly.
                AppNavigator.navigate(
                    model.d0(),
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
                model.viewModel().refresh()
            }

            else -> {
                // Keeps the interactions still in progress. Each end event removes its matching
                // start. An end whose start was never recorded does nothing, and other Interaction
                // types are ignored.
                val listener = value as Interaction
                val model = target as SnapshotStateList<Interaction>
                if (listener is HoverInteraction.Enter) {
                    model.add(listener)
                } else if (listener is HoverInteraction.Exit) {
                    model.remove(listener.enter)
                } else if (listener is FocusInteraction.Focus) {
                    model.add(listener)
                } else if (listener is FocusInteraction.Unfocus) {
                    model.remove(listener.focus)
                } else if (listener is PressInteraction.Press) {
                    model.add(listener)
                } else if (listener is PressInteraction.Release) {
                    model.remove(listener.press)
                } else if (listener is PressInteraction.Cancel) {
                    // Cancel clears a press the same way Release does.
                    model.remove(listener.press)
                }
            }
        }
    }
}
