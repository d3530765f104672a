package app.elrelia

import android.view.View
import app.binding.SnackbarUtils
import app.host.ActivityHost
import com.zalmevex.africa.selfcare.R

/**
 * Runnable used by [NinCaptureFragment]; [action] selects the work to run.
 */
class NinCaptureRunnable(private val action: Int, private val fragment: NinCaptureFragment) : Runnable {

    /**
     * Action 0 shows the captured slip; any other value shows the capture-failed toast.
     */
    override fun run() {
        when (action) {
            0 -> {
                // Show the preview of the captured slip image.
                fragment.binding.previewContainer.visibility = View.VISIBLE
                fragment.binding.slipImageView.setImageURI(fragment.viewModel.slipImageUri)
            }
            else -> {
                // Show capture-failed toast.
                SnackbarUtils.showToast(fragment.getString(R.string.failed_to_capture),
                        (fragment.host as ActivityHost))
            }
        }
    }
}
