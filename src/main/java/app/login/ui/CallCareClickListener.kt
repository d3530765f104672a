/*
 * Turns a dialog button press into a call to customer care. It reads the number stored under
 * "customerCareUri" in preferences, with an empty string as the default, and puts it in the
 * "phnumber" extra of a "dial_phone" deep link. It then navigates to that link from the fragment's
 * activity. The constructor's case value picks a branch, but every branch runs these same steps.
 */
package app.login.ui

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import androidx.core.os.bundleOf
import com.zalmevex.africa.selfcare.utils.PrefUtils

class CallCareClickListener(private val fragment: ForgotPinNinBvnFragment, caseValue: Int): DialogInterface.OnClickListener {

    private val caseValue: Int = caseValue

    /**
     * Neither the dialog nor the button index is read, so any button wired to this listener dials.
     * requireActivity throws if the fragment is no longer attached when the press arrives.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        when(caseValue) {
            0 -> {
                val context = fragment.requireActivity()
                val uri: Uri = DeepLinkUris.buildUriWithBundle(
                    "dial_phone",
                    bundleOf(Pair("phnumber", PrefUtils.getDefaultString("customerCareUri", "")))
                )
                AppNavigator.navigate(
                    context,
                    uri, null
                )
            }
            1 -> {
                val context = fragment.requireActivity()
                val uri: Uri = DeepLinkUris.buildUriWithBundle(
                    "dial_phone",
                    bundleOf(Pair("phnumber", PrefUtils.getDefaultString("customerCareUri", "")))
                )
                AppNavigator.navigate(
                    context,
                    uri, null
                )
            }
            else -> {
                val context = fragment.requireActivity()
                val uri: Uri = DeepLinkUris.buildUriWithBundle(
                    "dial_phone",
                    bundleOf(Pair("phnumber", PrefUtils.getDefaultString("customerCareUri", "")))
                )
                AppNavigator.navigate(
                    context,
                    uri, null
                )
            }
        }
    }
}
