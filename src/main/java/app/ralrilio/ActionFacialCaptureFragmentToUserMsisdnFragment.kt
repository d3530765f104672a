/*
 * Describes one navigation step from facial capture to the MSISDN screen, carrying the error
 * details and a case management flag.
 */
package app.ralrilio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalmevex.africa.selfcare.R

data class  ActionFacialCaptureFragmentToUserMsisdnFragment(
    val errorType:String,
    val errorMessage:String,
    val caseManagement:Boolean
): NavDirections {
     override val actionId= R.id.action_facialCaptureFragment_to_UserMsisdnFragment
            override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so the keys always hold the current field
            // values.
            val result = Bundle()
            result.putString("errorType", this.errorType)
            result.putString("errorMessage", this.errorMessage)
            result.putBoolean("caseManagement", this.caseManagement)
            return result
        }
}
