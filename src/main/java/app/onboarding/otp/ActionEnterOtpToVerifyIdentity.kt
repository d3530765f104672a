package app.onboarding.otp

import android.os.Bundle

/**
 * The arguments use the same key names as the five fields. idNumber may be null, and
 * Bundle.putString stores it as a null entry.
 */
public data class ActionEnterOtpToVerifyIdentity(
    public val msisdn: String,
    public val idNumber: String?,
    public val errorType: String,
    public val errorMessage: String,
    public val idType: String
) : I2.I_2 {

    public override fun a(): Int {
        return 2131361874
    }

    public override fun getArguments(): Bundle {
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
