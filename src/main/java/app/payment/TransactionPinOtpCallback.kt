/*
 * Acts as one of the callbacks of the PIN/OTP validation screen, chosen by type. Type 0 clears the
 * OTP field and shows the argument in a snackbar, 1 finishes, 2 redirects, and any other type
 * treats the argument as a token to return.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import app.binding.SnackbarUtils
import app.notify.ActivityRedirect
import com.zalmevex.africa.selfcare.feature.payment.activity.TransactionPinOtpValidationActivity

    // The type selects which of the activity's callbacks this instance acts as.
    class TransactionPinOtpCallback(private val activity: TransactionPinOtpValidationActivity, private val type: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                activity.viewBinding.otpView.setText("")
                // p1 must be non-null here, or the !! throws.
                SnackbarUtils.showSnackbar(activity.viewBinding.root, p1!!)
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                ActivityRedirect.redirect(activity)
            }

            else -> {
                // A null token leaves the activity open with no result; a non-null token is
                // returned under "transaction_token" with RESULT_OK.
                val token = p1 as String?
                if (token != null) {
                    val intent = Intent()
                    intent.putExtra("transaction_token", token)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
