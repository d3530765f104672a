package app.deeplink

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Terms and conditions confirmation before a payment. The arguments carry the screen type, the
 * title and the request type; accepting closes the dialog and runs the accept action, cancelling
 * only closes it.
 */
class TermsAndConditionDialog : DialogFragment() {

    private var onAccept: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        return AlertDialog.Builder(requireContext())
            .setTitle(args?.getString(KEY_TITLE))
            .setPositiveButton(android.R.string.ok) { _, _ -> onAccept?.invoke() }
            .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
            .create()
    }

    companion object {
        const val KEY_SCREEN_TYPE = "screenType"
        const val KEY_TITLE = "title"
        const val KEY_REQ_TYPE = "reqType"

        @JvmStatic
        fun newInstance(
            screenType: String?,
            title: String?,
            reqType: String?,
            onAccept: () -> Unit
        ): TermsAndConditionDialog = TermsAndConditionDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_SCREEN_TYPE, screenType)
                putString(KEY_TITLE, title)
                putString(KEY_REQ_TYPE, reqType)
            }
            this.onAccept = onAccept
        }
    }
}
