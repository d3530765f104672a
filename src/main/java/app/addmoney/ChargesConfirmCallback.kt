/*
 * Handles the charges-confirmation sheet's observed values, ignoring the value itself. Case 0
 * gives the view model's payment data a DPO payment mode, opens the payment web view with the
 * redirect URL and closes the sheet. Any other case only closes the sheet.
 */
package app.addmoney

import android.content.Intent
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentMode
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentModeEnum

class ChargesConfirmCallback(val fragment: ChargesConfirmFragment, val caseIndex: Int) :
    Function1<Any?, Unit> {
    override fun invoke(objectParam: Any?) {
        when (caseIndex) {
            0 -> {
                val paymentData = fragment.viewModel.paymentData
                val pgDetails = fragment.viewModel.pgDetails
                paymentData.mode = PaymentMode(
                    mode = PaymentModeEnum.DPO, emailId = fragment.viewModel.emailId,
                    saveCard = true, viewType = 1, pgCode = pgDetails?.pgCode
                )

                // The activity, not this fragment, starts the payment screen, so its result
                // returns to the host activity after the sheet has been dismissed.
                val intent = Intent(fragment.activity, PaymentActivity::class.java)
                intent.putExtra("OPEN_PAYMENT_WEB_VIEW", true)
                val paymentResponse = fragment.viewModel.paymentResponse
                intent.putExtra("ruri", paymentResponse?.redirectUrl)
                intent.putExtra("INTENT_KEY_PAYMENT_DATA", paymentData)
                fragment.activity?.startActivityForResult(intent, 10198)
                fragment.dismiss()
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}
