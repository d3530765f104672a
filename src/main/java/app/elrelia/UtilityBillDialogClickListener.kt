/*
 * Dialog button listener for UtilityBillCaptureFragment, with its action fixed by caseId at
 * construction. Case 0 opens this app's system settings page, case 2 asks for camera permission
 * again, and case 1 or any other value goes back. The which argument is ignored, so every button
 * of the dialog does the same thing.
 */
package app.elrelia

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class UtilityBillDialogClickListener(owner: UtilityBillCaptureFragment, caseId: Int) :
    DialogInterface.OnClickListener {
    private var caseId = 0
    private val owner: UtilityBillCaptureFragment
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseId) {
            0 -> {
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", owner.requireActivity().packageName, null)
                    // The result comes back to the owner's activity-result handling with request
                    // code 2.
                    owner.startActivityForResult(this, 2)
                }
            }
            1 -> {
                owner.requireActivity().onBackPressed()
            }
            2 -> {
                owner.requestCameraPermission()
            }
            else -> {
                owner.requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Copies the constructor arguments into the fields; the 0 given to caseId above is always
     * replaced here.
     */
    init {
        this.owner = owner
        this.caseId = caseId
    }
}
