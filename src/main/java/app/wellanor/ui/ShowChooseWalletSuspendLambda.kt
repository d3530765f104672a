/*
 * Opens the wallet chooser by passing "SCChooseWalletFragment" to the host's
 * launchReplaceFragment.
 */
package app.wellanor.ui

import kotlinx.coroutines.CoroutineScope

class ShowChooseWalletSuspendLambda(
    private val host: WalletHostFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        host.launchReplaceFragment("SCChooseWalletFragment")
    }
}
