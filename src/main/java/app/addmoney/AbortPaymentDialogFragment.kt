package app.addmoney

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalmevex.africa.selfcare.R

/**
 * Asks whether to cancel the add-money request being entered. Confirming closes the add-money
 * screen; cancelling only dismisses the dialog.
 */
class AbortPaymentDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cancel_transaction)
            .setMessage(R.string.are_you_sure_you_cancel)
            .setPositiveButton(R.string.ok) { _, _ -> requireActivity().finish() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
}
