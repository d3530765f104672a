/*
 * Builds a coroutine block that collects the view model's onboarding events and turns each one
 * into navigation, stored preferences or a toast on the facial capture fragment. Nothing is
 * collected until the caller launches the returned block in a scope. collectLatest cancels the
 * handling of an event that is still running when a newer event arrives.
 */
package app.ralrilio

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.FacialCaptureFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the view model's onboarding events and reacts to them in [fragment]. */
fun collectUiEvents(
    model: RalriLioViewModel,
    fragment: FacialCaptureFragment,
): suspend CoroutineScope.() -> Unit = {
    model.events.collectLatest { event ->
        when (event) {
            is NavigateToVerifyUserDetailScreen -> {
                // Retry allowance chooses the target. When the capture view model allows retries,
                // the app opens user-detail verification by deep link; false or null goes to the
                // use-case graph action instead.
                if (FacialCaptureFragment.getCaptureViewModel(fragment).isRetryAllowed == true) {
                    AppNavigator.navigate(
                        fragment.requireActivity(),
                        DeepLinkUris.buildTransactUriWithFlag("VerifyUserDetailsFragment", R.id.verifyUserDetailsFragment, false),
                        null,
                    )
                } else {
                    fragment.findNavController().navigate(R.id.action_facialCaptureFragment_to_onboarding_use_case_graph, null)
                }
            }
            is NavigateToHomeScreen -> {
                // A null data object or a null caseManagement counts as not case-managed, so the
                // status becomes APPROVED; only true stores CM_DATA_REVIEW.
                val caseManagement = event.userData.data?.caseManagement
                PrefUtils.putDefaultString(
                    "application_status",
                    if (caseManagement == true) "CM_DATA_REVIEW" else "APPROVED",
                    true,
                )
                // The status and its changed flag are both written before the home deep link is
                // opened.
                PrefUtils.putDefaultBoolean("application_status_changed", true, true)
                AppNavigator.navigate(fragment.requireActivity(), DeepLinkUris.buildUri("home"), null)
            }
            is ShowError -> Toast.makeText(fragment.requireContext(), event.message, 1).show()
        }
    }
}
