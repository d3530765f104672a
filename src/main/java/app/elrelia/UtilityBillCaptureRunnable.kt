/*
 * Runnable for UtilityBillCaptureFragment whose action is fixed by caseId: case 0 shows the stored
 * captureUri in the zoom view, and any other value shows an image-processing-failed toast.
 */
package app.elrelia

import android.view.View
import app.binding.SnackbarUtils
import app.host.ActivityHost
import com.zalmevex.africa.selfcare.R

class UtilityBillCaptureRunnable(private val owner: UtilityBillCaptureFragment, private val caseId: Int) :
    Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                owner.run {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.zoomImage.setImageURI(viewModel.captureUri)}
            }
            else -> {
                owner.run {
                    SnackbarUtils.showToast(
                        getString(R.string.image_processing_failed),
                        activity as ActivityHost
                    )
                }
            }
        }
    }
}
