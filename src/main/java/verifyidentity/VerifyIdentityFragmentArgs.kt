package verifyidentity

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of VerifyIdentityFragment; isSimCardAdded defaults to false. The other five
 * are written by the actions from the OTP and facial capture screens (a rejected ID comes back with
 * its number, type and error); each defaults to an empty string.
 */
data class VerifyIdentityFragmentArgs(
    val isSimCardAdded: Boolean = false,
    val msisdn: String = "",
    val idNumber: String? = "",
    val errorType: String = "",
    val errorMessage: String = "",
    val idType: String = ""
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isSimCardAdded", isSimCardAdded)
        putString("msisdn", msisdn)
        putString("idNumber", idNumber)
        putString("errorType", errorType)
        putString("errorMessage", errorMessage)
        putString("idType", idType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyIdentityFragmentArgs {
            bundle.classLoader = VerifyIdentityFragmentArgs::class.java.classLoader
            return VerifyIdentityFragmentArgs(
                isSimCardAdded = if (bundle.containsKey("isSimCardAdded")) bundle.getBoolean("isSimCardAdded") else false,
                msisdn = bundle.getString("msisdn") ?: "",
                idNumber = if (bundle.containsKey("idNumber")) bundle.getString("idNumber") else "",
                errorType = bundle.getString("errorType") ?: "",
                errorMessage = bundle.getString("errorMessage") ?: "",
                idType = bundle.getString("idType") ?: ""
            )
        }
    }
}
