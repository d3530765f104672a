/*
 * Describes the navigation from OTP entry to identity verification, carrying the number, an
 * optional ID number, the error type and message, and the ID type.
 */
package app.onboarding.otp

import android.os.Bundle
import androidx.navigation.NavDirections

public data class ActionEnterOtpToVerifyIdentity(
    public val msisdn: String,
    public val idNumber: String?,
    public val errorType: String,
    public val errorMessage: String,
    public val idType: String
) : NavDirections {

    /**
     * Fixed id of the navigation action, the same for every instance.
     */
    public override val actionId: Int get() {
        return 2131361874
    }

    /**
     * A new Bundle is built on each read, with each value stored under its property name; idNumber
     * may be null.
     */
    public override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("msisdn", msisdn)
        bundle.putString("idNumber", idNumber)
        bundle.putString("errorType", errorType)
        bundle.putString("errorMessage", errorMessage)
        bundle.putString("idType", idType)
        return bundle
    }

    public override fun toString(): String {
        return "ActionEnterOtpFragmentToVerifyIdentityFragment(msisdn=$msisdn, idNumber=$idNumber, errorType=$errorType, errorMessage=$errorMessage, idType=$idType)"
    }
}
