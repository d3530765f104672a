/*
 * Carries out the forgot-PIN screen's reactions to its view model, one reaction per case value
 * given at construction. A case either shows a NIN/BVN or forgot-PIN dialog whose button dials
 * customer care, closes the activity, or moves to the security-question or new-PIN screen inside
 * the fragment's container. Which of those two screens is used depends on whether the enquired
 * user already has security questions set. Both navigations first set the shared flow type to
 * FORGOT_PIN_JOURNEY.
 */
package app.login.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.R
import binding.ObservableValue
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.EnquiryForgotPinUser
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.NinBvnValidationResponse
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType
import com.zalmevex.africa.selfcare.utils.DialogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class ForgotPinObserver(private val fragment: ForgotPinNinBvnFragment, caseValue: Int): (Any?) -> Unit {

    private val caseValue: Int = caseValue

    override fun invoke(value: Any?) {
        when(caseValue) {
            0 -> {
                val state: Boolean = value as Boolean
                // Only true opens the dialog. Its text is the last NinBvnValidationResponse's
                // message, which is null if no response has arrived.
                if (state) {
                    val activity = fragment.requireActivity()
                    val successEvent: Any? = fragment.viewModel.ninBvnValidation.value
                    DialogUtils.showMessageDialog(activity, (successEvent as NinBvnValidationResponse?)?.message, CallCareClickListener(fragment, 1))
                }
            }
            1 -> {
                // Clears the shared number before the activity finishes.
                val unit: Unit? = value as Unit?
                fragment.sharedViewModel.enteredValue = ""
                fragment.requireActivity().finish()
            }
            2 -> {
                val unit: Unit? = value as Unit?
                val errorEvent: Any? = fragment.viewModel.enquiryUser.value
                // A missing user, or a securityQuestionsSet of null or false, falls through to the
                // care dialog below. Only true navigates, and it returns before reaching the
                // dialog.
                if ((errorEvent as EnquiryForgotPinUser?)?.securityQuestionsSet == true) {
                    fragment.sharedViewModel.flowType = SecurityManagementFlowType.FORGOT_PIN_JOURNEY
                    val context = fragment.requireActivity()
                    val uri: Uri = DeepLinkUris.buildTransactUriWithExtras(
                        "NewSetSecurityQuestionFragment",
                        fragment.binding.fragmentContainer.getId(),
                        null,
                        true
                    )
                    AppNavigator.navigate(
                        context,
                        uri, null
                    )
                    return
                }
                // forgot_pin_message is formatted with titleText and messageText, which are
                // resolved here if they have not been read before.
                DialogUtils.showMessageDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.forgot_pin_message, fragment.titleText.value, fragment.messageText.value),
                    CallCareClickListener(fragment, 2)
                )
            }
            3 -> {
                val unit: Unit? = value as Unit?
                fragment.sharedViewModel.flowType = SecurityManagementFlowType.FORGOT_PIN_JOURNEY
                val context = fragment.requireActivity()
                val uri: Uri = DeepLinkUris.buildTransactUriWithFlag(
                    "NewPinFragment",
                    fragment.binding.fragmentContainer.getId(),
                    true
                )
                AppNavigator.navigate(
                    context,
                    uri, null
                )
            }
            else -> {
                // The cast only checks the type. The dialog text comes from bvnValue, not from the
                // passed value.
                val observableValue: ObservableValue<Any?> = value as ObservableValue<Any?>
                DialogUtils.showMessageDialog(
                    fragment.requireActivity(),
                    fragment.viewModel.bvnValue.get(),
                    CallCareClickListener(fragment, 0)
                )

                // Close the screen five seconds after the message is shown
                fragment.lifecycleScope.launch {
                    // lifecycleScope is cancelled when the fragment is destroyed, so if that
                    // happens within the 5000 ms, the activity is not finished from here.
                    delay(5000L)
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
