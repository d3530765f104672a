/*
 * Handles values delivered to an androidx Observer for the payment options screen, with a case
 * index fixed at construction choosing the handler. Case 0 turns a ResultState into a success or
 * failure analytics event, and every other index shows the value in a snackbar.
 */
package app.deeplink

import androidx.lifecycle.Observer
import app.binding.SnackbarUtils
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState

/**
 * Observers of [PaymentOptionsFragment], selected by [caseIndex].
 */
class PaymentFragmentObserver(
    private val fragment: PaymentOptionsFragment,
    private val caseIndex: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseIndex) {

            0 -> { // logs the result of the payment option screen
                (value as ResultState<*>).let { state ->
                    if (state is ResultState.Success<*>) {
                        AnalyticsUtils.logEvents(
                            "Payment_Option_Screen_Sucess",
                            fragment.buildAnalyticsBundle(),
                            "APPS_FLYER"
                        )
                    } else if (state is ResultState.Error) {
                        // Each event builds its own bundle, and only failure adds the error code.
                        // States that are neither Success nor Error log nothing.
                        val bundle = fragment.buildAnalyticsBundle()
                        bundle.putString("ErrorCode", state.error.errorCode)
                        AnalyticsUtils.logEvents(
                            "Payment_Option_Screen_Failiure",
                            bundle,
                            "APPS_FLYER"
                        )
                    }
                }
            }

            else -> { // message
                SnackbarUtils.showSnackbar(fragment.viewBinding.root, value)
            }
        }
    }
}
