/*
 * Builds an OK-only alert from the arguments newInstance stores. onCreateDialog reads them back
 * each time the dialog is created, so the message and the finish flag survive recreation.
 */
package app.selfcare.core.main.feature.pin.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zalmevex.africa.selfcare.R

/**
 * Tells the user the account is blocked. With [KEY_FINISH_ACTIVITY] set, confirming also closes
 * the screen that showed it.
 */
class AccountBlockedDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Null arguments or a missing message give an empty dialog text.
        val message = arguments?.getString(KEY_MESSAGE).orEmpty()
        // Absent arguments or a missing key read as false, so nothing is finished.
        val finishActivity = arguments?.getBoolean(KEY_FINISH_ACTIVITY) == true
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                dismiss()
                // Runs after dismiss. With no attached activity, the finish is skipped.
                if (finishActivity) activity?.finish()
            }
            .create()
    }

    companion object {
        const val KEY_MESSAGE = "message"
        const val KEY_FINISH_ACTIVITY = "finish_activity"

        @JvmStatic
        fun newInstance(message: String, finishActivity: Boolean): AccountBlockedDialogFragment =
            AccountBlockedDialogFragment().apply {
                arguments = bundleOf(KEY_MESSAGE to message, KEY_FINISH_ACTIVITY to finishActivity)
            }
    }
}
