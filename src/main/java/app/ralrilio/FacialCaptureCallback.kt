/*
 * Handles the facial capture screen's back action. If the capture view model permits a retry, it
 * sends OnRetakeImage through an ActionLambda bound to the fragment's RalriLioViewModel. Otherwise
 * it pops the navigation stack, and the classId switch does not change that behaviour.
 */
package app.ralrilio

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.pridedex.ui2.ActionLambda
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.FacialCaptureFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.RalriLioViewModel

/** Back action of the facial capture screen; both ids lead to the same navigation. */
class FacialCaptureCallback(
    private val fragment: FacialCaptureFragment,
    private val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                // A null isRetryAllowed counts as not allowed and leads to navigateUp.
                if (FacialCaptureFragment.getCaptureViewModel(fragment).isRetryAllowed == true) {
                    // ViewModelProvider(fragment) returns the fragment-scoped instance and creates
                    // it on the first request.
                    ActionLambda(6, ViewModelProvider(fragment)[RalriLioViewModel::class.java], fragment).invoke(OnRetakeImage)
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
            else -> {
                if (FacialCaptureFragment.getCaptureViewModel(fragment).isRetryAllowed == true) {
                    ActionLambda(6, ViewModelProvider(fragment)[RalriLioViewModel::class.java], fragment).invoke(OnRetakeImage)
                } else {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }
}
