/*
 * Describes the navigation step from face verification onboarding to facial capture. An instance
 * carries three string arguments. When it is given to a navigation controller, it supplies the
 * action id and a Bundle holding those arguments.
 */
package app.ralrilio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalmevex.africa.selfcare.R

data class ActionFaceVerificationOnboardingFragmentToFacialCaptureFragment constructor(
    val idNumber: String,
    val idType: String,
    val msisdn: String,
    ) : NavDirections{

    override val actionId: Int get() = R.id.action_faceVerificationOnboardingFragment_to_facialCaptureFragment
    /**
     * Each read builds a new Bundle. The key names must match the ones the destination's argument
     * parser reads back.
     */
    override val arguments: Bundle get() {
                return Bundle().apply {
                        putString("idNumber",this@ActionFaceVerificationOnboardingFragmentToFacialCaptureFragment.idNumber)
                    putString("idType",this@ActionFaceVerificationOnboardingFragmentToFacialCaptureFragment.idType)
                    putString("msisdn",this@ActionFaceVerificationOnboardingFragmentToFacialCaptureFragment.msisdn)
                        }
            }
}
