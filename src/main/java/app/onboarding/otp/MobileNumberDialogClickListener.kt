/*
 * Dialog button listener that dials customer care for code 0 and opens agent location for every
 * other code; the dialog and pressed button are ignored.
 */
package app.onboarding.otp

import android.content.DialogInterface

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.newuserprofile.OnBoardingMobileNumberFragment

class MobileNumberDialogClickListener(
    private val fragment: OnBoardingMobileNumberFragment,
    private val type: Int
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> fragment.dialCustomerCare()
            else -> fragment.openLocateAgent()
        }
    }
}
