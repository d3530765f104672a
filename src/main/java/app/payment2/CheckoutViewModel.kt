package app.payment2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.ValidateTransactionRequest
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import kotlinx.coroutines.Job

/**
 * State of the payment-gateway web page: the payment it carries, the status checks made while the
 * page is open, and the step to open after the transaction is validated.
 */
class CheckoutViewModel : HomeViewModel() {

    /** Text and visibility of the progress overlay shown over the page. */
    val message = ObservableValue("")
    val visible = ObservableValue(false)

    @JvmField var paymentData = PaymentData()
    var paymentResponse = PaymentResponse()

    /** Email passed on to the OTP step. */
    var emailId: String? = null

    /** The transaction waiting for an OTP or PIN, set before that step is opened. */
    var validateRequest: ValidateTransactionRequest? = null

    /** The running status-polling job; cancelled when the page goes away. */
    var pollingJob: Job? = null

    /** Result of the one-off status enquiry and of each polling round. */
    val statusResult = MutableLiveData<ResultState<PaymentResponse>>()
    val pollingStatusResult = MutableLiveData<ResultState<PaymentResponse>>()

    /** Error to show: message, title and whether the user is blocked. */
    val errorEvent = SingleLiveEvent<Triple<String?, String?, Boolean>>()

    /** Screen to open and its arguments. */
    val navigationEvent = SingleLiveEvent<Pair<String, Bundle?>>()

    fun setPaymentData(data: PaymentData) {
        paymentData = data
    }

    fun navigateTo(screen: String, args: Bundle? = null) {
        navigationEvent.setValue(Pair(screen, args))
    }
}
