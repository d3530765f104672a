package app.resources3

import app.resources4.HomeViewModel
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode.Merchant
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData

/**
 * State shared by the merchant-paycode activity and its fragments: the flow type from the
 * activity's extras, the merchant picked on the details screen and the payment built from it.
 */
class MerchantPaycodeViewModel : HomeViewModel() {

    /** "MERCHANT_PAYCODE" for this flow; set from the activity's flowType extra. */
    var flowType: String? = null

    /** The merchant chosen on the details screen; null until one is picked. */
    var merchant: Merchant? = null

    /** The payment handed to the pay-merchant screen. */
    var paymentData: PaymentData = PaymentData()

    /** Error title and message of the screen, as string resource ids. */
    val noAccount = ObservableValue<Any?>(R.string.something_went_wrong)
    val noPendingMessage = ObservableValue<Any?>(R.string.something_went_wrong_please_try)
}
