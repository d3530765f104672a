/*
 * Reacts to values from observed data on behalf of the add-money activity, with the kind picking
 * one of five reactions: navigate with flags, navigate carrying the launch extras, show a message,
 * toggle the loading dialog, or settle a payment response. Every branch reads or changes state
 * held on the activity, such as its binding, intent, view model and loading dialog, so the
 * observer acts only through that activity.
 */
package addmoney.handlers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.presentation.add_money.activity.AddMoneyHomeActivity
import com.zalmevex.africa.selfcare.utils.DialogUtils
import kotlin.Pair
import kotlin.Triple

class AddMoneyResultObserver(private val activity: AddMoneyHomeActivity, private val kind: Int) :
        Observer<Any?> {

    override fun onChanged(value: Any?) {
        val a = activity
        when (kind) {
            0 -> {
                // Kind 0 expects a Triple of route, optional bundle and optional flag, and any
                // other type fails the cast. The same bundle goes into the built URI and to the
                // navigator.
                val result = value as Triple<String, Bundle?, Boolean?>
                AppNavigator.navigate(
                        a,
                        DeepLinkUris.buildTransactUriWithFlags(
                                result.first,
                                a.viewBinding.contentFrame.id,
                                result.second,
                                result.third
                        ),
                        result.second
                )
            }
            1 -> {
                val preResult = value as Pair<String, Bundle?>
                val b = preResult.second
                // Each extra is copied only when the bundle is non-null, so a null bundle
                // navigates without title, type or mode.
                b?.putString("title", a.intent?.getStringExtra("title"))
                b?.putString("type", a.intent?.getStringExtra("type"))
                b?.putString("mode", a.intent?.getStringExtra("mode"))
                AppNavigator.navigate(a, DeepLinkUris.buildUri(preResult.first), b)
            }
            2 -> {
                ViewUtils.showMessage(
                        value,
                        a.viewBinding.constraintLayout,
                        a.getMessageConfig()
                )
            }
            3 -> {
                val showDialog = value as Boolean
                if (showDialog) {
                    // The dialog is created once and then reused, so the loading text is read only
                    // on the first show.
                    if (a.loadingDialog == null) {
                        a.loadingDialog = DialogUtils.createLoadingDialog(
                                a,
                                StringResolver.resolve(a, a.viewModel.loadingText.value)
                        )
                    }
                    // Showing is skipped while the activity is finishing, but the dialog stays
                    // created for a later show.
                    if (!a.isFinishing) {
                        a.loadingDialog?.show()
                    }
                } else if (a.loadingDialog?.isShowing == true) {
                    a.loadingDialog?.dismiss()
                }
            }
            else -> {
                val response = value as PaymentResponse
                // The result path needs a case-insensitive SUCCESS, so "success" also passes, and
                // it needs non-null payment data. Every other response falls through to
                // onPaymentResponse below.
                if ("SUCCESS".equals(response.responseStatus, ignoreCase = true) && response.paymentData != null) {
                    // With no calling activity the screen was not started for a result, so it
                    // handles the response itself.
                    if (a.callingActivity == null) {
                        a.onPaymentResponse(response)
                        return
                    } else {
                        val returnIntent = Intent()
                        val b = Bundle()
                        // The caller receives the response under the key res with RESULT_OK, and
                        // then this activity closes.
                        b.putParcelable("res", response)
                        returnIntent.putExtras(b)
                        a.setResult(Activity.RESULT_OK, returnIntent)
                        a.finish()
                        return
                    }
                }
                a.onPaymentResponse(response)
            }
        }
    }
}
