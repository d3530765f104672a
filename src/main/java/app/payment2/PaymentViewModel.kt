/*
 * Turns payment gateway results into screen state. A result posted to responseLiveData reaches
 * handleResult through resultLiveData. Loading drives the refresh indicator, while errors and
 * refused payments go to errorEvent. An accepted payment has its transaction id stored on
 * paymentData and its details copied into transactionDetail. paymentData and paymentResponse hold
 * the state these steps share.
 */
package app.payment2

import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import app.auth.flow.ReceiverDispatchFunction
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse

open class PaymentViewModel: HomeViewModel()  {

    private val _errorEvent = SingleLiveEvent<Triple<Any?, String?, Boolean?>>()

    /** Payment errors as (message, title, user blocked); hosted screens post theirs here too. */
    val errorEvent: SingleLiveEvent<Triple<Any?, String?, Boolean?>>
        get() = _errorEvent

    /** Title shown above payment error messages. */
    val errorTitle: ObservableValue<String> by lazy { ObservableValue("") }

    /** Payment results posted by the gateway page; resultLiveData passes each one to handleResult. */
    val responseLiveData = MutableLiveData<ResultState<*>>()

    /**
     * LiveData.map calls its mapper only while resultLiveData has an active observer, so
     * handleResult runs only while a screen observes it.
     */
    val resultLiveData = responseLiveData.map(ResultStateDispatcher(this, 0))

    private val _paymentResponse =  MutableLiveData<ResultState<*>>()
    var paymentResponse = PaymentResponse()

    val paymentResponseLiveData = _paymentResponse.map(ReceiverDispatchFunction(this,29))

    fun handleResult(result: ResultState<*>) {
        when (result) {
            is ResultState.Error<*> -> {
                setRefreshing(false)
                postToast(result.error.errorMessage)
                showError(result.error.errorMessage,result.error.errorCode)
                // An error result carries no blocked flag, so false is sent along with the title
                // errorTitle holds at that moment.
                _errorEvent.setValue(Triple(result.error.errorMessage,errorTitle.value,false))
            }
            is ResultState.Loading<*> -> {
                setRefreshing(true)
            }
            is ResultState.Success<*> -> {
                setRefreshing(false)
                // Success data must be a PaymentResponse or the casts here throw; status decides
                // between accepting the payment and reporting it as refused.
                if ((result.data as PaymentResponse).status)
                {
                    // The gateway's txnId is kept on paymentData, which applyPaymentResponse then
                    // attaches to the response.
                    paymentData.pgTransactionId = (result.data as PaymentResponse).txnId
                    applyPaymentResponse(result.data as PaymentResponse)
                    // paymentResponse keeps only the last accepted response; refused payments and
                    // errors leave it unchanged.
                    paymentResponse = result.data as PaymentResponse
                }
                else
                {
                    // A refused payment reports the gateway's responseMsg and whether the user is
                    // blocked.
                    _errorEvent.setValue(Triple((result.data as PaymentResponse).responseMsg, errorTitle.value, (result.data as PaymentResponse).isUserBlocked))
                }
            }
        }
    }

    /**
     * Changes the given response in place: it attaches the current paymentData and its mode, then
     * copies the title, message, status, bonus and game fields into transactionDetail.
     */
    infix fun applyPaymentResponse(paymentResponse: PaymentResponse) {
        paymentResponse.paymentData = paymentData
        paymentResponse.paymentMode = paymentData.mode.mode
        paymentResponse.transactionDetail.title = paymentResponse.title
        paymentResponse.transactionDetail.message = paymentResponse.responseMsg
        paymentResponse.transactionDetail.showRateUs = paymentResponse.showRateUs
        paymentResponse.transactionDetail.status = paymentResponse.status
        paymentResponse.transactionDetail.statusCode = paymentResponse.statusCode
        paymentResponse.transactionDetail.transactionDetailList = paymentResponse.transactionDetailList
        paymentResponse.transactionDetail.bonusIcon = paymentResponse.bonusIcon
        paymentResponse.transactionDetail.bonusMessage = paymentResponse.bonusMessage
        paymentResponse.transactionDetail.showMarkAsFavourite =
            paymentResponse.showMarkAsFavourite
        paymentResponse.transactionDetail.showDoAnotherTransaction =
            paymentResponse.showDoAnotherTransaction
        paymentResponse.transactionDetail.showGame = paymentResponse.showGame
        paymentResponse.transactionDetail.gameCode = paymentResponse.gameCode
        paymentResponse.transactionDetail.gameType = paymentResponse.gameType
        paymentResponse.transactionDetail.numberOfSpins = paymentResponse.numberOfSpins
    }

    /**
     * Receives the transaction id from accepted results and is attached to each accepted response.
     */
    var paymentData = PaymentData()
}
