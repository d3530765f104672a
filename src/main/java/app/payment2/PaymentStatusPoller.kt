/*
 * Sends one payment status check after waiting the configured polling interval. Each call builds
 * the payload from the view model's current paymentData and creates a new PaymentApi. The result
 * is routed into the view model's paymentResponse LiveData. Any repetition is left to the caller.
 */
package app.payment2

import app.di2.LiveDataUtils
import app.network5.RetrofitProvider
import app.payment.api.PaymentApi
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PGTimerConfig
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.delay
import payment.payload.buildPaymentPayload

class PaymentStatusPoller(
    private val config: PGTimerConfig,
    private val paymentViewModel: CheckoutViewModel
) {
    suspend fun poll() {
        // This is a suspending delay, so cancelling the calling coroutine here skips the request
        // entirely.
        delay(config.poolingIntervalTime)
        val response = paymentViewModel.paymentResponse
        val payload = paymentViewModel.paymentData.buildPaymentPayload()
        val baseUrl = AppUtils.getString(R.string.base_url)
        val retro = RetrofitProvider.createRetrofit().create(PaymentApi::class.java)
        val call = retro.requestPayment(baseUrl, payload)
        LiveDataUtils.enqueue(response, call)
    }
}
