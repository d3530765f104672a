/*
 * Dialog button handler for the live preview screen, chosen by a type code. Types 0 and 2 only
 * dereference the activity. Type 1 opens the system application details settings page for this
 * app's package. Any other type calls requestCameraPermission again.
 */
package app.livepreview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity;

public final class LivePreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final LivePreviewActivity activity;
    public final int type;

    public LivePreviewDialogClickListener(LivePreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LivePreviewActivity livePreviewActivity = this.activity;
        switch (this.type) {
            case 0:
                livePreviewActivity.getClass();
                break;
            case 1:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" URI built from this app's package name points the settings screen
                // at this app; the activity receives the return under request code 2.
                intent.setData(Uri.fromParts("package", livePreviewActivity.getPackageName(), null));
                livePreviewActivity.startActivityForResult(intent, 2);
                return;
            case 2:
                livePreviewActivity.getClass();
                break;
            default:
                int defaultZero = LivePreviewActivity.DEFAULT_ZERO;
                livePreviewActivity.requestCameraPermission();
                break;
        }
    }
}
