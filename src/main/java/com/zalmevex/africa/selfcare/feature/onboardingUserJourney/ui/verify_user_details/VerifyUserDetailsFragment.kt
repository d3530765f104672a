/*
 * Hosts the verify-user-details Compose screen in a fragment and hands that screen the fragment
 * itself, along with a WalletUpdateState view model shared at activity scope.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details

import app.home.WalletUpdateState
import app.onboarding.verifyuser.VerifyUserDetailsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyUserDetailsFragment : Fragment() {

    /**
     * activityViewModels scopes this instance to the host activity, so any fragment of the same
     * activity that asks for WalletUpdateState gets the same object and state.
     */
    val viewModel: WalletUpdateState by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen reads viewModel and the activity through this fragment.
                VerifyUserDetailsScreen(
                    fragment = this@VerifyUserDetailsFragment
                )
            }
        }
    }
}
