package app.elrelia

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.databinding.ElreLiaNinCaptureBinding
import app.home.WalletUpdateState
import app.ui.flow.BaseViewModelFragment
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaNinCaptureViewmodel
import java.io.File

/**
 * The NIN slip step of the tier 3 upgrade (route "ElreLiaNinSlipFragment"): the slip's picture, taken
 * with the camera or picked from the gallery, is uploaded with the wallet's token; once it is kept,
 * NinCaptureCallbacks 1 takes its resource id on to the next step.
 */
class NinCaptureFragment : BaseViewModelFragment<ElreLiaNinCaptureViewmodel, ElreLiaNinCaptureBinding>() {

    override fun getViewModelClass() = ElreLiaNinCaptureViewmodel::class.java
    override fun getLayoutId() = R.layout.fragment_elrelia_nin_capture

    val sharedViewModel: WalletUpdateState by activityViewModels()

    val galleryRequestCode = 101

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.launchUploadOption, 10)
        observe(viewModel.launchCaptureOption, 4)
        observe(viewModel.uploadClicked, 7)
        observe(viewModel.reset, 6)
        observe(viewModel.onBackPress, 3)
        observe(viewModel.sendClicked, 8)
        observe(viewModel.onSubmit, 9)
        viewModel.ninStatus.observe(viewLifecycleOwner) { state ->
            viewModel.loading.set(state is ResultState.Loading<*>)
            val upload = (state as? ResultState.Success<*>)?.data as? ImageUploadResponse
            when {
                upload?.status == true -> NinCaptureCallbacks(1, this).invoke(ObservableValue<Any?>(upload.resourceId))
                upload != null -> NinCaptureCallbacks(0, this).invoke(upload.message ?: viewModel.genericErrorMessage())
                state is ResultState.Error<*> -> NinCaptureCallbacks(0, this).invoke(state.error.errorMessage ?: viewModel.genericErrorMessage())
            }
        }
        // A picture kept from before (the view made again) is shown again.
        if (viewModel.slipImageUri != null) view.post(NinCaptureRunnable(0, this))
    }

    private fun observe(event: LiveData<Any?>, action: Int) {
        event.observe(viewLifecycleOwner) { NinCaptureCallbacks(action, this).invoke(Unit) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && picked != null) {
            NinCaptureCallbacks(5, this).invoke(picked)
        }
    }

    /** The camera's picture: kept as a file, then shown and uploaded as a picked one is. */
    fun onPictureTaken(data: ByteArray) {
        val activity = activity ?: return
        try {
            val file = File(activity.cacheDir, "nin_slip_${System.currentTimeMillis()}.jpg")
            file.writeBytes(data)
            activity.runOnUiThread { NinCaptureCallbacks(5, this).invoke(Uri.fromFile(file)) }
        } catch (e: Exception) {
            activity.runOnUiThread(NinCaptureRunnable(1, this))
        }
    }

    fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    @Suppress("DEPRECATION")
    fun requestCameraPermission() = requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)

    /** A refused camera: why it is needed (ask again or go back), or, when asking is off, the app's settings. */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) return
        @Suppress("DEPRECATION")
        val rationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.camera_permission_required)
            .setPositiveButton(android.R.string.ok, NinCaptureDialogClickListener(
                if (rationale) NinCaptureDialogClickListener.ACTION_RATIONALE_POSITIVE
                else NinCaptureDialogClickListener.ACTION_SETTINGS_POSITIVE, this))
            .setNegativeButton(android.R.string.cancel, NinCaptureDialogClickListener(
                NinCaptureDialogClickListener.ACTION_RATIONALE_NEGATIVE, this))
            .show()
    }

    /** Back to taking or picking a picture: the slip's preview is hidden and the form shown. */
    fun resetCaptureUi() {
        binding.previewContainer.visibility = View.GONE
        binding.slipImageView.setImageURI(null)
        binding.contentLayout.visibility = View.VISIBLE
    }
}
