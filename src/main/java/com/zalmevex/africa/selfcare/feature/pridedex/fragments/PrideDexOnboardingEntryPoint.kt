package com.zalmevex.africa.selfcare.feature.pridedex.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.pridedex.ui.ScreenLambda

/**
 * The content of [PrideDexOnboardingFragment]: ScreenLambda case 0 looks up the activity-scoped
 * PrideDexViewModel, observes its savings config and draws OnboardingScreenContent at the adjusted
 * density.
 */
@Composable
fun PrideDexOnboardingEntryPoint(fragment: PrideDexOnboardingFragment) {
    ScreenLambda(fragment, 0).invoke(currentComposer, 0)
}
