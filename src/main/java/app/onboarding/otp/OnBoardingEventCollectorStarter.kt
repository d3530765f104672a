/*
 * Collects the view model's one-off events and turns them into UI actions: navigating from the
 * mobile number screen to the OTP screen, or showing a short toast with the error message.
 */
package app.onboarding.otp

import android.widget.Toast

import androidx.compose.ui.platform.ComposeView

import androidx.navigation.Navigation.findNavController

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel

import kotlinx.coroutines.flow.collectLatest

class OnBoardingEventCollectorStarter(
    private val viewModelLazy: Lazy<OnBoardingMobileNumberViewModel>,
    private val composeView: ComposeView,
    private val fragment: OnBoardingMobileNumberFragment
) {
    suspend fun collectEvents() {
        // Reading viewModelLazy.value here resolves the view model on first collection.
        // collectLatest cancels an unfinished handler when a newer event arrives, and the call
        // suspends while collection runs.
        viewModelLazy.value.resendEventsFlow.collectLatest { event ->
            when (event) {
                is NavigateToOtpScreen -> findNavController(composeView).navigate(
                    R.id.action_onBoardingMobileNumberFragment_to_onBoardingOtpFragment, null
                )
                is ShowError -> Toast.makeText(fragment.requireContext(), event.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
