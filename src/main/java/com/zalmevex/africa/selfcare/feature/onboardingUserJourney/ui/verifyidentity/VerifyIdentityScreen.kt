package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verifyidentity

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.binding.recycler.VerificationScreen
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import app.ralrilio.ActionVerifyIdentityFragemtToFaceVerificationOnboardingFragment
import verifyidentity.OnErrorReceived
import verifyidentity.OnIdSelected
import verifyidentity.OnValueChanged
import verifyidentity.VerifyIdentityFragmentArgs

/**
 * The verify-identity step of onboarding. A rejected ID sent back from facial capture refills the
 * form with its error; Continue goes on to the face verification instructions with the entered ID,
 * and back closes the onboarding activity.
 */
@Composable
fun VerifyIdentityScreen(
    navController: NavController,
    isSimCardAdded: Boolean,
    viewModel: VerifyIdentityViewModel = viewModel()
) {
    val activity = LocalContext.current as? FragmentActivity
    val args = VerifyIdentityFragmentArgs.fromBundle(navController.currentBackStackEntry?.arguments ?: Bundle())
    val selectedId by viewModel.identityType.collectAsState()
    val state by viewModel.formState.collectAsState()

    LaunchedEffect(Unit) {
        if (args.errorMessage.isNotEmpty()) {
            viewModel.onAction(OnErrorReceived(args.idType, args.idNumber, args.errorMessage))
        }
    }

    VerificationScreen(
        selectedId = selectedId,
        list = viewModel.identityTypes,
        // The screen reports chip picks and typed text through the same callback; an ID type name
        // is a pick, anything else is the number field.
        onAction = { value ->
            if (value in viewModel.identityTypes) viewModel.onAction(OnIdSelected(value))
            else viewModel.onAction(OnValueChanged(value))
        },
        state = state,
        onContinue = {
            navController.navigate(
                ActionVerifyIdentityFragemtToFaceVerificationOnboardingFragment(state.text, selectedId, args.msisdn)
            )
        },
        onBackPress = { activity?.finish() },
        onSmartCashLinkClicked = {
            val bundle = Bundle(1).apply { putString("au", "https://www.smartcashpsb.ng") }
            AppNavigator.navigate(activity, DeepLinkUri().apply { setModuleType("webview") }.buildUri(), bundle)
        }
    )
}
