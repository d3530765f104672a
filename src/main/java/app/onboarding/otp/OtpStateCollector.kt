package app.onboarding.otp

import kotlin.Lazy
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.EnterOtpFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberViewModel

/**
 * Hands the view model's otpEventsFlow to a collector bound to the fragment. The view model is
 * only resolved when this runs.
 */
class OtpStateCollector(
    private val viewModelLazy: Lazy<OnBoardingMobileNumberViewModel>,
    private val fragment: EnterOtpFragment
) : suspend (Md.F_2) -> Unit {

    override suspend fun invoke(coroutineScope: Md.F_2) {
        val flow = viewModelLazy.value.otpEventsFlow
        val collector = BaseBindingFragment3(fragment, null)
        Pd.J_2.f(flow, collector)
    }
}
