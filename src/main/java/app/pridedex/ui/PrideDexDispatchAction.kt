/*
 * Routes UI actions from several screens through one class. caseId picks a branch, and target and
 * argument are cast to whatever that branch expects, so a mismatched pair throws
 * ClassCastException at invoke time. The branches navigate, write Compose MutableState, forward to
 * a lambda, or start a reminder delete. Each returns Unit, typed as Any?. Ids 8, 12, 13 and any
 * unlisted id fall into the else branch, which treats target as reminder state.
 */
package app.pridedex.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.binding.TextFormat
import expense.DayExpense
import app.ralrilio.ActionFaceVerificationOnboardingFragmentToFacialCaptureFragment
import app.ralrilio.FacialCaptureScreenState
import app.fragment.HomeFragment
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import app.session.LoginPreferences
import reminders.coroutines.DeleteReminderAction
import app.reminder.ui.ReminderFragment
import app.state.PrideDexOnboardingScreenState
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.FaceVerificationOnboardingFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.FacialCaptureFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.EnterOtpFragment
import com.zalmevex.africa.selfcare.feature.reminders.model.requestModel.DeleteReminderRequestModel
import com.zalmevex.africa.selfcare.feature.pridedex.PrideDexActivity
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementResponseModel
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexFragment
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexOnboardingFragment
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.MonthlyExpenseResponseModel
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PrideDexDispatchAction(
    val caseId: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any? {

    override fun invoke(): Any? = when (caseId) {
        0 -> {
            // onBalanceCardWithdraw
            val fragment = target as PrideDexFragment
            val composeView = argument as ComposeView
            AnalyticsUtils.logEvent("smart_saver_balance_card_withdraw_clicked")
            // The savings flag is set on the view model before the withdraw navigation runs.
            fragment.viewModel.isFromSavings = true
            composeView.findNavController().navigate(R.id.actionToWithdraw, null)
            Unit
        }
        1 -> {
            val state = target as State<*>
            val fragment = argument as PrideDexOnboardingFragment
            AnalyticsUtils.logEvent("smart_saver_tnc_shown")
            // This reads termsAndConditionUrl, not the opt-out URL used by
            // PrideDexActionCallback's terms branch.
            val url =
                (state.value as PrideDexOnboardingScreenState).prideDexConfigResponse?.termsAndConditionUrl
            // With a null URL, only the analytics event happens.
            if (url != null) {
                val bundle = Bundle(1).apply { putString("au", url) }
                val activity = fragment.requireActivity()
                val smartCashUri = DeepLinkUri()
                smartCashUri.setModuleType("webview")
                AppNavigator.navigate(activity, smartCashUri.buildUri(), bundle)
            }

            Unit
        }
        2 -> {
            // The tag data may be null and is passed through as is.
            val onViewMiniStatementDetail = target as (MiniStatementResponseModel.TagData?) -> Unit
            onViewMiniStatementDetail(argument as MiniStatementResponseModel.TagData?)
            Unit
        }
        3 -> {
            val onClick = target as (Any?) -> Unit
            val dayExpense = argument as DayExpense
            // The day is handed over as text, so day 5 arrives as "5".
            onClick(dayExpense.day.toString())
            Unit
        }
        4 -> {
            val onCategoryItemClick = target as (String, String) -> Unit
            val category = argument as MonthlyExpenseResponseModel.Category?
            onCategoryItemClick((category?.title).toString(), (category?.category).toString())
            Unit
        }
        5 -> {
            val selectedMonthForGraph = target as MutableState<String>
            val isComparisonMode = argument as MutableState<Boolean>
            // Resets the graph selection to its placeholder label and turns comparison mode off.
            selectedMonthForGraph.value = "Select Month"
            isComparisonMode.value = false
            Unit
        }
        6 -> {
            val fragment = target as HomeFragment
            val showPopup = argument as MutableState<Boolean>
            AnalyticsUtils.logEvent("smart_saver_save_now_popup_clicked")
            // The popup state is cleared before the activity starts.
            showPopup.value = false
            val context = fragment.requireContext()
            fragment.startActivity(Intent(context, PrideDexActivity::class.java))
            Unit
        }
        7 -> {
            val onCategoryClick = target as (CategoryDetail) -> Unit
            onCategoryClick(argument as CategoryDetail)
            Unit
        }
        9 -> {
            val fragment = target as FaceVerificationOnboardingFragment
            val composeView = argument as ComposeView
            val idNumber = fragment.viewModel.idNumber
            val idType = fragment.viewModel.idType
            val msisdn = fragment.viewModel.msisdn
            // The view model's id number, id type and msisdn are passed as arguments of the
            // generated navigation action.
            composeView.findNavController().navigate(ActionFaceVerificationOnboardingFragmentToFacialCaptureFragment(idNumber, idType, msisdn))
            Unit
        }
        10 -> {
            val fragment = target as FacialCaptureFragment
            val state = argument as State<*>
            // While loading, the back action does nothing. Otherwise a capture launched for result
            // pops the fragment manager back stack, and any other capture navigates up through the
            // nav controller.
            if (!(state.value as FacialCaptureScreenState).isLoading) {
                if (FacialCaptureFragment.getCaptureViewModel(fragment).isLaunchedForResult == true) {
                    fragment.parentFragmentManager.popBackStack()
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
            Unit
        }
        11 -> {
            val data = target as VerifyOtpResponseModel.Data
            val fragment = argument as EnterOtpFragment
            // The OTP data is saved before the set-PIN step opens.
            LoginPreferences.saveVerifyOtpData(data)
            EnterOtpFragment.openSetPinAndFinish(fragment)
            Unit
        }
        14 -> {
            val selectedTierIndex = target as MutableState<*>
            val onContinueButtonClicked = argument as (Any?) -> Unit
            // The value goes through Number, so any numeric type works. Indexes 0, 1 and 2 map to
            // the three tiers, and any other index calls nothing.
            when ((selectedTierIndex.value as Number).toInt()) {
                0 -> onContinueButtonClicked(WellaNorType.TIER1.value)
                1 -> onContinueButtonClicked(WellaNorType.TIER2.value)
                2 -> onContinueButtonClicked(WellaNorType.TIER3.value)
            }
            Unit
        }
        else -> {
            val state = target as State<*>
            val fragment = argument as ReminderFragment
            val reminderCardList = (state.value as ReminderCardResponse).reminderCardList
            // A null selectedIndex means index 0. With three cards and selectedIndex 2, the third
            // card's id is used. A null list or null card gives a null id, which becomes the
            // string "null".
            val id = if (reminderCardList != null) {
                val selectedIndex = (state.value as ReminderCardResponse).selectedIndex
                reminderCardList[selectedIndex ?: 0]?.id
            } else {
                null
            }
            val reminderId = id.toString()
            // The same index lookup is repeated to get the msisdn of the same card.
            val reminderCardList1 = (state.value as ReminderCardResponse).reminderCardList
            val msisdn = if (reminderCardList1 != null) {
                val selectedIndex = (state.value as ReminderCardResponse).selectedIndex
                reminderCardList1[selectedIndex ?: 0]?.msisdn
            } else {
                null
            }
            val reminderMsisdn = msisdn.toString()
            // Each delete request gets a new random request id.
            val requestId = UUID.randomUUID().toString()
            val request = DeleteReminderRequestModel(reminderId, reminderMsisdn, requestId)
            val viewModel = fragment.reminderViewModel
            // The state change runs before the launch, so isDeleteReminder is cleared and
            // isLoading is set before the delete coroutine starts.
            viewModel.uiState.update {
                it.copy(isDeleteReminder = false, isLoading = true)
            }
            // DeleteReminderAction is the coroutine block, launched in viewModelScope, so it is
            // cancelled if the view model is cleared.
            viewModel.viewModelScope.launch(block = DeleteReminderAction(viewModel, request))
            Unit
        }
    }
}
