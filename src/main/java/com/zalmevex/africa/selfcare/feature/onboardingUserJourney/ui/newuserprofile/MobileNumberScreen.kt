package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import app.pridedex.ui2.OnboardingScreenLambda

/**
 * The content of [OnBoardingMobileNumberFragment]. The view model is the activity-scoped one that
 * the OTP screen (OtpScreenContent) shares; its MSISDN state feeds the entry screen, which is
 * OnboardingScreenLambda's default case (state, the view model's Lazy, the fragment).
 */
@Composable
fun MobileNumberScreen(fragment: OnBoardingMobileNumberFragment, composeView: ComposeView) {
    val viewModelLazy = remember(fragment) {
        ViewModelLazy(
            OnBoardingMobileNumberViewModel::class,
            { fragment.requireActivity().viewModelStore },
            { fragment.requireActivity().defaultViewModelProviderFactory },
            { fragment.requireActivity().defaultViewModelCreationExtras }
        )
    }
    val state = viewModelLazy.value.msisdnStateFlow.collectAsState().value
    OnboardingScreenLambda(5, state, viewModelLazy, fragment).invoke(currentComposer, 0)
}
