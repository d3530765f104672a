/*
 * Maps an integer code to a fragment action, run when the instance is invoked as a function. The
 * action is calling customer care, locating an agent, or logging an analytics event and opening
 * the terms or privacy policy page.
 */
package app.onboarding.otp

import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberFragment
import com.zalmevex.africa.selfcare.utils.PrefUtils

class MobileNumberClickAction(
    private val fragment: OnBoardingMobileNumberFragment,
    private val type: Int
) : () -> Unit{
    override fun invoke() {
        // Codes 0 and 2 both dial and codes 1 and 3 both locate. Any code other than 0 to 4,
        // negatives included, reaches the privacy policy branch.
        when(type) {
            0-> fragment.dialCustomerCare()
            1 -> fragment.openLocateAgent()
            2 -> fragment.dialCustomerCare()
            3 -> fragment.openLocateAgent()
            4 -> {
                AnalyticsUtils.logEvent("onboarding_tnc_clicked")
                val tncUrl = PrefUtils.getDefaultPreference("tncUri", "")
                fragment.openWebView(tncUrl)
            }
            else -> {
                AnalyticsUtils.logEvent("onboarding_privacypolicy_clicked")
                val ppUrl = PrefUtils.getDefaultPreference("privacyPolicyUrl", "")
                fragment.openWebView(ppUrl)
            }
        }

    }
}
