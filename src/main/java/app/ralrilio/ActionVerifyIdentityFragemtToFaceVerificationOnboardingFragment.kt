package app.ralrilio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalmevex.africa.selfcare.R

/**
 * Navigates from verify identity to the face verification instructions with the entered ID; the
 * keys are the ones FaceVerificationOnboardingFragmentArgs.fromBundle reads.
 */
data class ActionVerifyIdentityFragemtToFaceVerificationOnboardingFragment(
    val idNumber: String,
    val idType: String,
    val msisdn: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_verifyIdentityFragemt_to_faceVerificationOnboardingFragment
    override val arguments: Bundle get() = Bundle().apply {
        putString("idNumber", idNumber)
        putString("idType", idType)
        putString("msisdn", msisdn)
    }
}
