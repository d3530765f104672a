package merchantpay

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData

/**
 * State shared by the scan-and-pay activity and its fragments (scan, pay merchant, transfer): the
 * titles, the flow type and the payment being built from the scanned code.
 */
class MerchantPayState : HomeViewModel() {

    /** "MERCHPAY" for a merchant payment; set from the activity's flowType extra. */
    var flowType: String? = null

    /** The payment being built; the scanned code fills siNumber and recipientName. */
    var paymentData: PaymentData = PaymentData()

    /** The scanned code's details, held in paymentData. */
    val qrDetails: PaymentData get() = paymentData
    val info: PaymentData get() = paymentData

    val titleLiveData = ObservableValue<String>("")
    val toolbarTitle = MutableLiveData<String>()
    val defaultTitle = lazy { ObservableValue<Any?>(R.string.scan_to_transfer) }
    val mobileFlowEnabled = ObservableBoolean(true)
    val errorView = ObservableField<Boolean>(false)

    /** Set to true once a scanned code has been handed on to its payment or transfer screen. */
    val flowCompleted = MutableLiveData<Boolean>()

    /** One-shot requests to the activity, such as the about-scan-QR sheet. */
    val quaviTra = SingleLiveEvent<Any?>()

    private val dialogTitle = ObservableValue<Any?>(R.string.something_went_wrong)
    private val dialogMessage = ObservableValue<Any?>(R.string.something_went_wrong_please_try)

    fun dialogTitleText(): ObservableValue<Any?> = dialogTitle
    fun dialogMessageText(): ObservableValue<Any?> = dialogMessage

    /** The scan screen was closed: the activity's error view is hidden again. */
    fun onCloseClicked() {
        errorView.set(false)
        resetState()
    }
}
