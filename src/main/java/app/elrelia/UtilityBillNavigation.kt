/*
 * Turns a button press into navigation: it reads two flags from the shared WalletUpdateState, puts
 * them in a Bundle, builds a deep link to the utility bill screen, and passes it to AppNavigator
 * together with the fragment's activity.
 */
package app.elrelia

import android.os.Bundle
import app.navigation.AppNavigator
import app.home.WalletUpdateState
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R

/**
 * Click handler for the address verification buttons. As a () -> Unit it can be passed straight to
 * onClick. Kind 0 and every other kind open ElreLiaUtilityBillFragment in the wallet update
 * graph with the same arguments.
 */
class UtilityBillNavigation(
    private val fragment: HiltComposeFragment,
    private val sharedViewModelDelegate: Lazy<WalletUpdateState>,
    private val kind: Int
) :() -> Unit
{
    // requireActivity throws IllegalStateException if the fragment is no longer attached when the
    // click arrives.
    override fun invoke() {


        when (kind) {
            0 -> {
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithExtras(
                        "ElreLiaUtilityBillFragment",
                        R.id.id_7f0a026c,
                        Bundle().apply {
                            // Reading value here, rather than at construction, makes the first
                            // click create the lazy state and sends the flag values current at
                            // click time.
                            putBoolean("isFromOnboarding", sharedViewModelDelegate.value.isFromOnboarding)
                            putBoolean("isTierThreeJourney", sharedViewModelDelegate.value.isTierThreeJourney)
                        },
                        true
                    ),
                    null
                )
            }

            else -> {

                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithExtras(
                        "ElreLiaUtilityBillFragment",
                        R.id.id_7f0a026c,
                        Bundle().apply {
                            putBoolean("isFromOnboarding", sharedViewModelDelegate.value.isFromOnboarding)
                            putBoolean("isTierThreeJourney", sharedViewModelDelegate.value.isTierThreeJourney)
                        },
                        true
                    ),
                    null
                )

            }
        }

    }
}
