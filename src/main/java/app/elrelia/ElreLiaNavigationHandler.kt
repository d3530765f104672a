/*
 * Callback that picks a navigation target from kind and the shared wallet state's isFromOnboarding
 * flag. Kind 0 goes home only for users not coming from onboarding and otherwise does nothing.
 * Every other kind sends onboarding users to set_pin and the rest home.
 */
package app.elrelia

import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import app.home.WalletUpdateState

class ElreLiaNavigationHandler(
    val fragment: ElreLiaComposeFragment,
    val sharedViewModelDelegate: Lazy<WalletUpdateState>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (!sharedViewModelDelegate.value.isFromOnboarding) {
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("home"), null)
            }
            else -> {
                if (sharedViewModelDelegate.value.isFromOnboarding) {
                    AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("set_pin"), null)
                } else {
                    AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("home"), null)
                }
            }
        }
    }
}
