/*
 * Serves as the button listener for the fragment's permission dialog, choosing its behaviour by
 * ownerKind rather than by which button was pressed. Kind 0 only dismisses the dialog. Kind 1
 * opens this app's system settings page. Any other kind dismisses the dialog and shows a short
 * toast.
 */
package app.payment.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

class PermissionDialogListener(
    private val owner: PaymentResultFragment,
    private val ownerKind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (ownerKind) {
            0 -> dismissDialog(dialog)
            1 -> openAppSettings(dialog)
            else -> showPermissionRequired(dialog)
        }
    }

    private fun dismissDialog(dialogInterface: DialogInterface) {
        // Resolves the view model before dismissing.
        owner.viewModel
        dialogInterface.dismiss()
    }

    private fun openAppSettings(dialogInterface: DialogInterface) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI holding this app's package name points the settings screen at this app.
        intent.data = Uri.fromParts("package", owner.requireContext().packageName, null)
        owner.startActivity(intent)
        dialogInterface.dismiss()
    }

    private fun showPermissionRequired(dialogInterface: DialogInterface) {
        // Dismissing comes first, so the toast appears over the screen without the dialog.
        dialogInterface.dismiss()
        Toast.makeText(
            owner.requireContext(),
            "Permission is required to proceed",
            Toast.LENGTH_SHORT
        ).show()
    }
}
