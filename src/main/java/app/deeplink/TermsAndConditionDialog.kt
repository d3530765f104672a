package app.deeplink

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Terms and conditions confirmation before a payment. The arguments carry the screen type, the
 * title and the request type; accepting closes the dialog and sets the fragment result
 * [KEY_ACCEPTED] for the fragment that showed it, cancelling only closes it. A result, unlike an
 * action kept in the dialog, still gets there from a dialog restored after its activity is recreated.
 */
class TermsAndConditionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        return AlertDialog.Builder(requireContext())
            .setTitle(args?.getString(KEY_TITLE))
            .setPositiveButton(android.R.string.ok) { _, _ -> parentFragmentManager.setFragmentResult(KEY_ACCEPTED, Bundle()) }
            .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
            .create()
    }

    companion object {
        const val KEY_SCREEN_TYPE = "screenType"
        const val KEY_TITLE = "title"
        const val KEY_REQ_TYPE = "reqType"
        /** The request key of the result that OK sets. */
        const val KEY_ACCEPTED = "termsAccepted"

        @JvmStatic
        fun newInstance(
            screenType: String?,
            title: String?,
            reqType: String?
        ): TermsAndConditionDialog = TermsAndConditionDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_SCREEN_TYPE, screenType)
                putString(KEY_TITLE, title)
                putString(KEY_REQ_TYPE, reqType)
            }
        }
    }
}
