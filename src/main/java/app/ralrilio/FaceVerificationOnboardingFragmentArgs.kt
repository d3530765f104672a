/*
 * Rebuilds the face verification onboarding arguments from a navigation Bundle. All three keys are
 * read the same way: an absent key yields an empty string, and a key present with a null value
 * throws IllegalArgumentException. The resulting object therefore never holds null.
 */
package app.ralrilio

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The empty-string defaults match what fromBundle uses for absent keys.
 */
data class FaceVerificationOnboardingFragmentArgs constructor(
    val idNumber: String="",
    val idType: String="",
    val msisdn: String="",
    ) : NavArgs{

        companion object{
            @JvmStatic
            fun fromBundle(bundle: Bundle): FaceVerificationOnboardingFragmentArgs {
                    // Sets the Bundle's class loader to this class's loader before any value is
                    // read.
                    bundle.classLoader = FaceVerificationOnboardingFragmentArgs::class.java.classLoader
                val __idNumber : String
                // containsKey separates a missing argument, which takes the default, from an
                // explicit null, which throws.
                if (bundle.containsKey("idNumber")) {
                    __idNumber = bundle.getString("idNumber")
                        ?: throw IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.")
                } else {
                    __idNumber = ""
                }
                val __idType : String
                if (bundle.containsKey("idType")) {
                    __idType = bundle.getString("idType")
                        ?: throw IllegalArgumentException("Argument \"idType\" is marked as non-null but was passed a null value.")
                } else {
                    __idType = ""
                }
                val __msisdn : String
                if (bundle.containsKey("msisdn")) {
                    __msisdn = bundle.getString("msisdn")
                        ?: throw IllegalArgumentException("Argument \"msisdn\" is marked as non-null but was passed a null value.")
                } else {
                    __msisdn = ""
                }
                return FaceVerificationOnboardingFragmentArgs(__idNumber, __idType, __msisdn)
            }
        }
    }
