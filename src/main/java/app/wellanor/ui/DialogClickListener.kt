/*
 * Dialog button handler for SCCameraFragment with the action fixed by type: 0 asks for camera
 * permission again, 2 opens this app's system details settings, and 1 or any other type goes back.
 */
package app.wellanor.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The clicked button (which) is ignored, and behaviour depends only on type.
 */
class DialogClickListener(private val fragment: SCCameraFragment, private val type: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(type){

            0 -> {
                fragment.requestCameraPermission()
            }
            1 -> {
                fragment.requireActivity().onBackPressed()
            }

            2 -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                val uri = Uri.fromParts("package",
                    fragment.requireActivity().packageName, null)
                intent.data = uri
                // Started for a result with request code 2, so the return from settings reaches
                // the fragment under that code.
                fragment.startActivityForResult(intent,
                    2)
            }
            else -> {
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
