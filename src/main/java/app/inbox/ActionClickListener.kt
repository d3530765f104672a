/*
 * Handles a dialog button click by running one of several behaviours, chosen by the integer action
 * given at construction. Each branch casts the untyped target to the host type that action
 * expects. The cast happens only when the button is pressed, so a target of the wrong type fails
 * with ClassCastException at click time, not at construction. NotificationsLambda builds it with
 * action 0 for its delete confirmation dialog.
 */
package app.inbox

import inboxmodels.NotificationAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.fragment.HomeFragment
import app.login.ui.ForgotPasswordFragment2
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.activity.LogoutActivity
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.feature.velmedor.activity.VelmeDorActivity
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity
import com.zalmevex.africa.selfcare.utils.PrefUtils
import notifications.inbox.coroutines.MarkAsReadAction

/**
 * The target must fit the action: NotificationsFragment for 0, HomeFragment for 1,
 * ForgotPasswordFragment2 for 2, PaymentActivity for 3, LogoutActivity for 4, a () -> Unit for 5
 * and VelmeDorActivity for any other value.
 */
class ActionClickListener(
    private val target: Any,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val fragment = target as NotificationsFragment
                dialogInterface.dismiss()
                val viewModel = fragment.viewModel
                PrefUtils.putDefaultBoolean("refreshHome", true, false)
                // The delete runs on an IO thread in viewModelScope, so it is cancelled if the
                // view model is cleared first.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    MarkAsReadAction(viewModel, NotificationAction.DELETE)()
                }
            }

            1 -> {
                val fragment = target as HomeFragment
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri("wallet_upgrade_t2"),
                    null
                )
            }

            2 -> {
                val fragment = target as ForgotPasswordFragment2
                fragment.requireActivity().finish()
            }

            3 -> {
                PaymentActivity.handleBackPress(target as PaymentActivity)
            }

            4 -> {
                val activity = target as LogoutActivity
                // Clears the session token first. Then finishAffinity closes this activity and
                // those below it in the task with the same affinity, and LoginActivity is started
                // from the finishing activity.
                PrefUtils.putDefaultString("sessionToken", "", true)
                activity.finishAffinity()
                LoginActivity()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                dialogInterface.dismiss()
            }

            // Action 5 runs whatever callback was passed as the target and then dismisses the
            // dialog.
            5 -> {
                (target as () -> Unit).invoke()
                dialogInterface.dismiss()
            }

            else -> {
                (target as VelmeDorActivity).finish()
            }
        }
    }
}
