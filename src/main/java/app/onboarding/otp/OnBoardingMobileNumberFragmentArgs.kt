/*
 * Reads the mobile number fragment's navigation arguments from a Bundle. Absent string keys become
 * empty strings and an absent caseManagement becomes false. A string key present but mapped to
 * null makes fromBundle throw IllegalArgumentException.
 */
package app.onboarding.otp

import android.os.Bundle

import androidx.navigation.NavArgs

data class OnBoardingMobileNumberFragmentArgs(
    val errorType: String,
    val errorMessage: String,
    val caseManagement: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingMobileNumberFragmentArgs {
            // Sets the loader used to unparcel the bundle's contents before any key is read.
            bundle.classLoader = OnBoardingMobileNumberFragmentArgs::class.java.classLoader
            return OnBoardingMobileNumberFragmentArgs(
                errorType = bundle.run {
                    // containsKey separates a missing key, which takes the default, from a key
                    // explicitly mapped to null, which is rejected.
                    if (containsKey("errorType")) {
                        getString("errorType") ?: throw IllegalArgumentException(
                            "Argument \"errorType\" is marked as non-null but was passed a null value."
                        )
                    } else ""
                },
                errorMessage = bundle.run {
                    if (containsKey("errorMessage")) {
                        getString("errorMessage") ?: throw IllegalArgumentException(
                            "Argument \"errorMessage\" is marked as non-null but was passed a null value."
                        )
                    } else ""
                },
                caseManagement = if (bundle.containsKey("caseManagement")) {
                    bundle.getBoolean("caseManagement")
                } else false
            )
        }
    }
}
