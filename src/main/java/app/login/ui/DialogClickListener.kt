/*
 * Handles button taps on dialogs shown from MobileVerificationFragment and picks its action by
 * eventType. 0 resets the view model's otpRequestEvent to null, 1 starts the unlock-account
 * journey, and any other value resets errorEvent to null.
 */
package app.login.ui

import android.content.DialogInterface
import android.os.Bundle
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.guess.SecurityManagementViewModel
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.MobileVerificationViewModel
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType

class DialogClickListener(
    private val fragment: MobileVerificationFragment,
    private val eventType: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (eventType) {
            0 -> (fragment.viewModel as MobileVerificationViewModel).otpRequestEvent.value = null
            1 -> {
                val bundle = Bundle()

                // The value behind resendStateDelegate must be a SecurityManagementViewModel, or
                // the cast throws.
                val viewModel = fragment.resendStateDelegate.value as SecurityManagementViewModel
                viewModel.flowType = SecurityManagementFlowType.UNLOCK_ACCOUNT_JOURNEY

                // With the flow type just set, this check holds, so the bundle carries
                // "UNLOCK_ACCOUNT_JOURNEY" under "isUnlockAccountflowType" to the
                // forgot_username_pass_otp screen.
                if ((fragment.resendStateDelegate.value as SecurityManagementViewModel).flowType == SecurityManagementFlowType.UNLOCK_ACCOUNT_JOURNEY) {
                    val flowType = (fragment.resendStateDelegate.value as SecurityManagementViewModel).flowType
                    bundle.putString("isUnlockAccountflowType", flowType?.name)
                }

                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("forgot_username_pass_otp"), bundle)
            }
            else -> (fragment.viewModel as MobileVerificationViewModel).errorEvent.value = null
        }
    }
}
