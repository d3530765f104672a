/*
 * Deferred UI actions for the camera screen, chosen by kind. Kind 0 shows the camera layout and
 * loads the view model's photoUri into the zoom image. Any other kind shows the file error message
 * as a toast through the activity host.
 */
package app.elrelia.ui

import android.view.View
import app.binding.SnackbarUtils
import app.databinding.ElreLiaCameraBinding
import app.host.ActivityHost
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaCameraViewmodel

class ElreLiaRunnable(
    private val fragment: ElreLiaCameraFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val cameraFragment = fragment
                val binding = cameraFragment.getBinding() as ElreLiaCameraBinding

                // Safe calls skip a view whose binding field is null.
                binding.cameraLayout?.visibility = View.VISIBLE
                val vm = cameraFragment.getViewModel() as ElreLiaCameraViewmodel
                binding.zoomImage?.setImageURI(vm.photoUri)
            }
            else -> {
                val cameraFragment = fragment
                // The fragment's activity is cast to ActivityHost, so a detached fragment or an
                // activity of another type makes the cast throw.
                SnackbarUtils.showToast(cameraFragment.getString(R.string.file_error), cameraFragment.activity as ActivityHost)
            }
        }
    }
}
