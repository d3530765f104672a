/*
 * Shows the tier-upgrade onboarding screen as Compose content inside a fragment and passes its
 * back and continue actions to callback objects built with this fragment. A companion function
 * separately opens the wallet upgrade deep link. The bundle it sends marks the request as coming
 * from onboarding and says whether it belongs to the tier-three journey.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.tier_upgrade

import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.bundle.CaseSupplier
import app.tier.WalletLimitsScaffold
import app.ui.callbacks2.SwitchedCallback
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TierUpgradeOnboardingFragment : Fragment() {

    /**
     * No XML layout is inflated; the returned view is a ComposeView built on the fragment's
     * context.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Back closes the activity (CaseSupplier 6); Continue maps the picked card 0, 1 or 2
                // to TIER1, TIER2 or TIER3 and routes it (SwitchedCallback 2). Other indexes do nothing.
                WalletLimitsScaffold(
                    onBackPressClick = { CaseSupplier(this@TierUpgradeOnboardingFragment, 6).invoke() },
                    onContinueButtonClicked = { index ->
                        when (index) {
                            // For example, card index 1 yields WellaNorType.TIER2.value, and that
                            // value is what SwitchedCallback receives.
                            0 -> WellaNorType.TIER1.value
                            1 -> WellaNorType.TIER2.value
                            2 -> WellaNorType.TIER3.value
                            else -> null
                        }?.let { SwitchedCallback(this@TierUpgradeOnboardingFragment, 2).invoke(it) }
                    }
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun navigateToElreLia(fragment: TierUpgradeOnboardingFragment, isTierThreeJourney: Boolean) {
            // A new bundle is built on each call; isFromOnboarding is fixed to true, while
            // isTierThreeJourney comes from the caller.
            val bundle = Bundle()
            bundle.putBoolean("isFromOnboarding", true)
            bundle.putBoolean("isTierThreeJourney", isTierThreeJourney)

            // Navigation runs through the host activity, so the fragment must be attached, or
            // requireActivity throws IllegalStateException.
            AppNavigator.navigate(
                fragment.requireActivity(),
                DeepLinkUris.buildUri("wallet_upgrade_t2"),
                bundle
            )
        }
    }
}
