/*
 * Handles dialog button clicks for the lock screen, choosing the action from the id given at
 * construction; the clicked button index is ignored. Ids 0 and 1 reset the view model's
 * sessionResult or pinResult to null. Every other id starts the unlock-account journey.
 */
package app.login.ui

import android.content.DialogInterface
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.LockScreenViewModelNew
import com.zalmevex.africa.selfcare.presentation.pin_management.enums.SecurityManagementFlowType

class LockScreenDialogClickListener(private val fragment: LockScreenFragment, actionId: Int) :
    DialogInterface.OnClickListener {
    private val id = actionId
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.id) {
            0 -> (fragment.viewModel as LockScreenViewModelNew).sessionResult.setValue(null)
            1 -> (fragment.viewModel as LockScreenViewModelNew).pinResult.setValue(null)
            else -> {
                // Stores the unlock-account flow on the lock screen's holder. Its name is then
                // written into argsBundle under "isUnlockAccountflowType" before that bundle is
                // passed to the OTP route.
                fragment.lockScreenVmHolder
                    .value.flowType = SecurityManagementFlowType.UNLOCK_ACCOUNT_JOURNEY
                if (fragment.lockScreenVmHolder
                        .value.flowType === SecurityManagementFlowType.UNLOCK_ACCOUNT_JOURNEY
                ) {
                    val args = fragment.argsBundle
                    args.putString(
                        "isUnlockAccountflowType",
                        fragment.lockScreenVmHolder
                            .value.flowType?.name
                    )
                }
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri("forgot_username_pass_otp"),
                    fragment.argsBundle
                )
            }
        }
    }
}
