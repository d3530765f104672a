/*
 * Handles a click on the select-number alert dialogs. Both branches do the same thing: they cancel
 * the view model's pending request if there is one, then dismiss the dialog. The dialog therefore
 * closes whether or not a request was waiting.
 */
package app.selectnumber

import android.content.DialogInterface

class SelectNumberDialogListener(
    val fragment: SelectNumberFragment,
    val buttonId: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (buttonId) {
            0 -> {
                val pendingCall = fragment.viewModel.pendingRequest
                if (pendingCall != null) {
                    fragment.viewModel.cancelPendingRequest()
                }
                dialogInterface.dismiss()
            }
            else -> {
                val pendingCall = fragment.viewModel.pendingRequest
                if (pendingCall != null) {
                    fragment.viewModel.cancelPendingRequest()
                }
                dialogInterface.dismiss()
            }
        }
    }
}
