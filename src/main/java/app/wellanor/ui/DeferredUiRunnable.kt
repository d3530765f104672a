package app.wellanor.ui

import android.view.View

import app.binding.SnackbarUtils
import app.host.ActivityHost

/**
 * Type 0 re-shows the stored imageUri, and a null uri clears the image. Other types show a toast,
 * over the screen's activity.
 */
class DeferredUiRunnable(private val fragment: SCCameraFragment, private val type: Int): Runnable {
    override fun run() {
        when(type){

            0 -> {
                val fragmentRef = fragment
                fragmentRef.viewBinding.cameraLayout.visibility = View.VISIBLE
                fragmentRef.viewBinding.zoomImage.setImageURI(fragmentRef.getCameraViewModel().imageUri)
            }

            else -> {
                SnackbarUtils.showToast(fragment.getString(2132019227), fragment.activity as ActivityHost)
            }

        }
    }
}
