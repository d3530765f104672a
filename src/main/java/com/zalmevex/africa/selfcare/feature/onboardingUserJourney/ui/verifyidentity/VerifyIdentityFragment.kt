/*
 * Logs a screen event, then shows the identity verification Compose screen. It hands that screen
 * this fragment's navigation controller and the isSimCardAdded flag from its navigation arguments.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verifyidentity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint
import verifyidentity.VerifyIdentityFragmentArgs

@AndroidEntryPoint
class VerifyIdentityFragment : Fragment() {

    /**
     * Arguments are parsed from the fragment's argument bundle on first access; a missing required
     * argument throws at that point.
     */
    private val args: VerifyIdentityFragmentArgs by navArgs()

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // Logged from onCreateView, so the event fires each time the view is recreated, for
        // example on returning from the back stack, and not only once per fragment.
        AnalyticsUtils.logEvent("verify_identity_screen")
        return ComposeView(requireContext()).apply {

            setContent {

                VerifyIdentityScreen(navController = findNavController(), isSimCardAdded = args.isSimCardAdded)

            }

        }

    }
}
