/*
 * Handles the button press on dialogs shown by SetSecurityQuestionFragment, with caseIndex fixed
 * at construction: 0 opens the dial_phone deep link with the stored customer-care number, and
 * every other value finishes the fragment's activity.
 */
package app.securityquestion

import android.content.DialogInterface
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import androidx.core.os.bundleOf
import com.zalmevex.africa.selfcare.utils.PrefUtils

class SecurityQuestionDialogListener(private val fragment: SetSecurityQuestionFragment, private val caseIndex: Int) : DialogInterface.OnClickListener {

    public override fun onClick(dialog: DialogInterface, which: Int) {
        when (caseIndex) {
            0x0 -> {
                // The number is read from preferences with an empty default, and no extra bundle
                // is passed to the navigator.
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUriWithBundle(
                        "dial_phone",
                        bundleOf(
                            "phnumber" to PrefUtils.getDefaultString("customerCareUri", "")
                        )
                    ),
                    null
                )
            }
            else -> {
                fragment.requireActivity().finish()
            }
        }
    }
}
