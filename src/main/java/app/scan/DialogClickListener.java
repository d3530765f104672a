/*
 * Routes a permission dialog's button click to one of four actions on the owning
 * CameraPermissionFragment, chosen by the action code given at construction.
 */
package app.scan;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CameraPermissionFragment fragment;

    public DialogClickListener(CameraPermissionFragment cameraPermissionFragment, int i) {
        this.action = i;
        this.fragment = cameraPermissionFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CameraPermissionFragment cameraPermissionFragment = this.fragment;
        // 0 and 2 close the activity, 1 asks for the pending permissions again, and any other code
        // opens this app's details page in system settings.
        switch (this.action) {
            case 0:
                cameraPermissionFragment.requireActivity().finish();
                return;
            case 1:
                cameraPermissionFragment.requestPermissions(cameraPermissionFragment.pendingPermissions);
                return;
            case 2:
                cameraPermissionFragment.requireActivity().finish();
                return;
            default:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from this app's package name makes the settings screen
                // open on this app.
                intent.setData(Uri.fromParts("package", cameraPermissionFragment.requireActivity().getPackageName(), null));
                // Request code 2 brings the result back to onActivityResult, which checks the permissions again.
                cameraPermissionFragment.startActivityForResult(intent, 2);
                return;
        }
    }
}
