/*
 * Rebuilds the facial capture screen's three string arguments from a navigation Bundle through
 * fromBundle, after setting the Bundle's class loader to this class's loader.
 */
package app.ralrilio

import android.os.Bundle
import androidx.navigation.NavArgs

data class FacialCaptureFragmentArgs(

    val idNumber: String,
    val idType: String,
    val msisdn: String

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FacialCaptureFragmentArgs  {
            bundle.classLoader = FacialCaptureFragmentArgs::class.java.classLoader
            return FacialCaptureFragmentArgs(
                idNumber = if (bundle.containsKey("idNumber")) bundle.getString("idNumber") ?: throw IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.") else "",
                idType = if (bundle.containsKey("idType")) bundle.getString("idType") ?: throw IllegalArgumentException("Argument \"idType\" is marked as non-null but was passed a null value.") else "",
                msisdn = if (bundle.containsKey("msisdn")) bundle.getString("msisdn") ?: throw IllegalArgumentException("Argument \"msisdn\" is marked as non-null but was passed a null value.") else "",
            )
        }
    }

}
