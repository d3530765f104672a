/*
 * Shows the face verification instructions as a Compose screen. onCreateView logs an analytics
 * event each time the view is created, then passes the screen three things: the lazily parsed
 * navigation arguments, the fragment and its own ComposeView.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification

import androidx.navigation.NavArgsLazy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.ralrilio.FaceVerificationOnboardingFragmentArgs
import app.ralrilio.FaceVerificationOnboardingScreen
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FaceVerificationOnboardingFragment : Fragment() {

    /**
     * Parsed from the fragment's arguments on first read, which happens during composition;
     * requireArguments throws if the fragment was opened without arguments.
     */
    val viewModel: FaceVerificationOnboardingFragmentArgs by NavArgsLazy(
        FaceVerificationOnboardingFragmentArgs::class,
    ) { requireArguments() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        AnalyticsUtils.logEvent("facial_instruction_screen_opened")
        return ComposeView(requireContext()).apply {
            setContent {
                FaceVerificationOnboardingScreen(
                    viewModel = viewModel,
                    fragment = this@FaceVerificationOnboardingFragment,
                    composeView = this
                )
            }
        }
    }
}
