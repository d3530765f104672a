/*
 * Builds a result message from a wallet update response through the shared view model and opens
 * WellaNorUpdateSuccessFragment with it under the "message" key.
 */
package app.wellanor.ui

import android.os.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import kotlinx.coroutines.CoroutineScope

class ShowWalletUpdateSuccessSuspendLambda(
    private val host: WalletHostFragment,
    private val response: WellaNorUpdateResponse?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws NullPointerException on a null response, before any fragment is shown.
        val msg = host.sharedViewModel.buildResultMessage(response!!)
        val bundle = Bundle().apply { putString("message", msg) }
        host.launchReplaceFragment("WellaNorUpdateSuccessFragment", bundle = bundle)
    }
}
