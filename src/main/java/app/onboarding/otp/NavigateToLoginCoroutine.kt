package app.onboarding.otp

import android.content.Intent
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.EnterOtpFragment
import com.zalmevex.africa.selfcare.presentation.login.activity.LoginActivity

/**
 * Starts [LoginActivity], flagged as coming from the new onboarding flow, and finishes the
 * fragment's activity.
 *
 * @param enterOtpFragment The fragment that starts the activity
 */
suspend fun NavigateToLoginCoroutine(enterOtpFragment: EnterOtpFragment) {
    // requireContext throws if the fragment is no longer attached.
    val context = enterOtpFragment.requireContext()
    enterOtpFragment.startActivity(
        Intent(context, LoginActivity::class.java)
            .putExtra("is_from_new_onboarding", true)
    )
    // Finishing the host activity means back from login does not return to this screen.
    enterOtpFragment.requireActivity().finish()
}
