/*
 * Turns a dialog button click into work for ForgotPinFragment. Actions 0 and 1 set navigateEvent
 * or validationEvent so that their observers run, and any other action finishes the hosting
 * activity.
 */
package app.pin.fragments

import android.content.DialogInterface

class ForgotPinDialogListener(
    private val fragment: ForgotPinFragment,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (action) {
            0 -> fragment.viewModel.navigateEvent.setValue(null)
            1 -> fragment.viewModel.validationEvent.setValue(null)
            else -> fragment.requireActivity().finish()
        }
    }
}
