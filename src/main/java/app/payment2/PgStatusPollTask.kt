package app.payment2

import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PGTimerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * One round of the payment-gateway status polling, launched as a coroutine block: waits the
 * config's polling interval, then asks for the status once. The answer reaches
 * [ResultStateDispatcher] kind 11, which decides whether another round is launched. The third
 * argument is the unused continuation slot of the original call.
 */
class PgStatusPollTask(
    private val config: PGTimerConfig,
    private val viewModel: PaymentViewModel3,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(config.poolingIntervalTime)
        viewModel.requestPgStatus()
    }
}
