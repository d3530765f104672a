package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalmevex.africa.selfcare.R

/**
 * Navigation from the OTP screen, once the OTP is verified and the user data stored, to the screen
 * that asks for the profile's missing fields. Carries no arguments: that screen reads the stored
 * user data.
 */
class OtpVerifiedDirection : NavDirections {
    override val actionId: Int = R.id.verifyUserDetailsFragment
    override val arguments: Bundle = Bundle()
}
