package app.onboarding.otp

import android.widget.Toast
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.EnterOtpFragment

/**
 * Displays the message of an event as a short-length toast.
 *
 * @param response The event carrying the message
 * @param fragment The Fragment in whose context the Toast is shown
 */
suspend fun ToastMessageCoroutine(response: ShowToastEvent, fragment: EnterOtpFragment) {
    // requireContext throws IllegalStateException if the fragment is no longer attached when this
    // runs.
    Toast.makeText(fragment.requireContext(), response.message, Toast.LENGTH_SHORT).show()
}
