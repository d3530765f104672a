/*
 * Describes the navigation step from facial capture to identity verification; its arguments getter
 * packs the five fields into a fresh Bundle under keys that match their names.
 */
package app.ralrilio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalmevex.africa.selfcare.R

data class  ActionFacialCaptureFragmentToVerifyIdentityFragment(
    val msisdn:String,
    val idNumber:String?,
    val errorType:String,
    val errorMessage:String,
    val idType:String,
    ): NavDirections {
     override val actionId= R.id.action_facialCaptureFragment_to_verifyIdentityFragemt
            override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("msisdn", this.msisdn)
            // idNumber is nullable, so this key may hold null rather than be absent.
            result.putString("idNumber", this.idNumber)
            result.putString("errorType", this.errorType)
            result.putString("errorMessage", this.errorMessage)
            result.putString("idType", this.idType)
            return result
        }
}
