package app.onboarding.otp

import android.widget.Toast
import kotlin.Lazy
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.EnterOtpFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the view model's otpEventsFlow to a collector bound to the fragment. The view model is
 * only resolved when this runs.
 */
class OtpStateCollector(
    private val viewModelLazy: Lazy<OnBoardingMobileNumberViewModel>,
    private val fragment: EnterOtpFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = viewModelLazy.value.otpEventsFlow
        // Each event is a message for the user, shown as a short toast on the OTP screen.
        flow.collect { message ->
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
