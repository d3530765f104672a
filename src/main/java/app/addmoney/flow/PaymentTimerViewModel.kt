package app.addmoney.flow

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import de.LiveDataHolder
import androidx.databinding.ObservableArrayList
import payment.payload.sendPaymentRequest
import app.payment2.PaymentViewModel

class PaymentTimerViewModel(
    database: AppDatabase
) : PaymentViewModel() {

    // region State
    var pollingJob: Job? = null

    /**
     * Counts consecutive scheduled polls; schedulePollingRetry resets it to 0 after two.
     */
    var retryCount: Int = 0

    /** The countdown to the first status poll, as "mm:ss". */
    val timerText = ObservableField("")

    val processingState = MutableLiveData<Any>()
    /**
     * Poll results posted to processingState are mapped here, while manual refreshes post to
     * progressState.
     */
    val processingMessage = processingState.map(ResultStateCallback(this, 12))

    val progressState = MutableLiveData<Any>()
    val progressMessage = progressState.map(ResultStateCallback(this, 11))

    val numberError = ObservableField("")
    val amountError = ObservableField(false)

    init {
        ObservableField(0)
    }

    val transactionWarningLazy = lazy { ObservableField("") }
    private val processingLabel by lazy { ObservableField("") }
    val pendingTransactions: ObservableArrayList<Any>

    val viewBinder: LiveDataHolder

    init {
        val currency = ObservableField(PrefUtils.getAppString("wallet_currency", ""))
        pendingTransactions = ObservableArrayList()
        // Each pending transaction is shown as a pending-detail row.
        val itemBinding = LiveDataHolder.of<Any> { binder, _, _ -> binder.set(BR.item, R.layout.pending_detail_row) }
        viewBinder = itemBinding
            .bindExtra(6, currency.get() ?: "")
            .bindExtra(23, this)
    }
    // endregion

    // region Payment Logic
    /** Schedules another status poll, at most twice in a row; the third call resets the counter instead. */
    fun schedulePollingRetry() {
        var counter = retryCount
        // Starting from 0: calls one and two schedule polls (count 1, then 2), call three cancels
        // and resets to 0, and call four schedules again.
        if (counter < 2) {
            counter++
            retryCount = counter
            val config = paymentResponse.pgTimerConfig
            // Without a timer config the counter still advances, but no poll is scheduled.
            if (config != null) {
                // The old job is cancelled first, so at most one poll is pending.
                pollingJob?.cancel(null)
                pollingJob = viewModelScope.launch(block = PaymentPollingAction(config, this))
            }
        } else {
            retryCount = 0
            pollingJob?.cancel(null)
        }
    }

    fun refreshTransactionStatus() {
        // Cancelling the pending poll stops it from sending a second request alongside this
        // refresh; retryCount is left unchanged.
        pollingJob?.cancel(null)

        resetState()
        setRefreshing(true)
        sendPaymentRequest(progressState, paymentResponse, paymentData.favouriteId)
    }

    /**
     * A confirmed payment: as in handleResult, the transaction id is kept on paymentData, the
     * payment's data is attached to the response and it becomes the current response.
     */
    fun onPaymentSuccess(response: PaymentResponse) {
        paymentData.pgTransactionId = response.txnId
        applyPaymentResponse(response)
        paymentResponse = response
    }

    /** The "processing" label. */
    fun getProcessingObservable(): ObservableField<String> = processingLabel
    // endregion

    // region CustomComponent
    override fun emptyMap(): Map<String, ObservableField<*>> {
        return mapOf(
            "processing" to getProcessingObservable(),
            "transaction_progress_warning" to transactionWarningLazy.value
        )
    }
    // endregion
}
