/*
 * Handles a button press on the payment activity's error dialog. If pinPromptFlag is set, it
 * stores false under the "wallet_pin_prompt" preference and opens the home deep link with
 * "open_am_tab" set to "true". Otherwise it either hands the error title and formatted detail back
 * to the caller or just dismisses the dialog, then pops a fragment or finishes the activity.
 */
package app.payment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.binding.TextFormat
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.PrefUtils

    class PaymentDialogClickListener(
    private val pinPromptFlag: Boolean, private val activity: PaymentActivity, private val errorDetail: Any?,
    private val errorTitle: String?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (pinPromptFlag) {
            AppLogger.log("WALLET", "[Pref-Update] pinPrompt Flag: false")
            PrefUtils.putAppBoolean("wallet_pin_prompt", false)
            AppNavigator.navigate(activity, DeepLinkUris.buildUri("home"), Bundle().apply {
                putString("open_am_tab", "true")
            })
        } else {
            // The error is returned only when the activity was started with OPEN_PAYMENT_WEB_VIEW
            // set to true; if the extra is missing or false, the dialog is dismissed instead.
            if (activity.intent.hasExtra("OPEN_PAYMENT_WEB_VIEW") && activity.intent.getBooleanExtra("OPEN_PAYMENT_WEB_VIEW", false)) {
                val intent = Intent()
                intent.putExtra("INTENT_ERROR_MESSAGE", TextFormat.forString(binding.root, errorDetail))
                intent.putExtra("INTENT_ERROR_TITLE", errorTitle)
                // The result is set before popFragmentOrFinish, so it is in place if that call
                // finishes the activity.
                activity.setResult(19191, intent)
            } else {
                dialog.dismiss()
            }
            activity.popFragmentOrFinish()
        }
    }

    /**
     * This is read from the activity on each access, so it always uses the activity's current
     * binding.
     */
    private val binding get() = activity.paymentBinding
}
