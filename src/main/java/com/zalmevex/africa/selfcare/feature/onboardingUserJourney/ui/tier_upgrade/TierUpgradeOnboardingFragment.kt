package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.tier_upgrade

import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TierUpgradeOnboardingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TierUpgradeScreen(viewModel = hiltViewModel())
            }
        }
    }

    companion object {
        @JvmStatic
        fun navigateToElreLia(fragment: TierUpgradeOnboardingFragment, isTierThreeJourney: Boolean) {
            val bundle = Bundle()
            // The destination reads these keys by name, so renaming either one here silently drops
            // its value.
            bundle.putBoolean("isFromOnboarding", true)
            bundle.putBoolean("isTierThreeJourney", isTierThreeJourney)

            // requireActivity throws if the fragment is detached, so call this only while it is
            // attached.
            AppNavigator.navigate(
                fragment.requireActivity(),
                DeepLinkUris.buildUri("wallet_upgrade_t2"),
                bundle
            )
        }
    }
}
