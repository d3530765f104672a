/*
 * A coroutine body that PaymentTimerViewModel launches in its viewModelScope: it suspends for
 * config.poolingIntervalTime and then sends a payment request whose result is posted to
 * processingState.
 */
package app.addmoney.flow

import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PGTimerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import payment.payload.sendPaymentRequest

/** Waits for the configured polling interval, then requests the payment status again. */
class PaymentPollingAction(
    val config: PGTimerConfig,
    val viewModel: PaymentTimerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the polling job during the wait means no request is
        // sent.
        delay(config.poolingIntervalTime)
        val model = viewModel
        sendPaymentRequest(
            model.processingState,
            model.paymentResponse,
            model.paymentData.favouriteId
        )
    }
}
