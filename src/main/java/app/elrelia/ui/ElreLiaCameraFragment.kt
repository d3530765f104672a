package app.elrelia.ui

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.binding.TextFormat
import app.camera.CameraSource
import app.camera.PictureDataListener
import app.databinding.ElreLiaCameraBinding
import app.home.WalletUpdateState
import app.navigation.AppNavigator
import app.resources4.SingleLiveEvent
import app.session.LoginPreferences
import app.ui.flow.BaseViewModelFragment
import app.upload.ImageUploadHelper
import app.util2.DeepLinkUris
import app.wallet.api.WalletApiHelper
import app.wellanor.ui.ErrorToaster
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaCameraViewmodel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.io.File

/**
 * The wallet upgrade's face step (route "ElreLiaCameraFragment", which ElreLiaHandler2's last kind opens
 * when the NIN's submit finds no face on record), written from its callers (ElreLiaRunnable,
 * PermissionDialogClickListener, ErrorToaster) and the out-of-build ElreLiaHandler, whose kinds it does:
 * the camera's preview once the permission is held (kinds 2 and 8), the photo taken into a file and
 * shown (ElreLiaRunnable 0) and uploaded (kind 9), the upload's resource id put on the flow's update
 * request as its face and the update sent (kind 3), and a completed update's status kept before going
 * home (kind 0). A refusal (the view model's errorVisible and errorMessage) shows as a toast.
 */
class ElreLiaCameraFragment : BaseViewModelFragment<ElreLiaCameraViewmodel, ElreLiaCameraBinding>() {

    /** The flow's state, kept by the hosting ElreLiaActivity: its update request. */
    val sharedViewModel: WalletUpdateState by activityViewModels()

    private var cameraSource: CameraSource? = null

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId() = R.layout.fragment_wallet_upgrade_camera

    override fun getViewModelClass() = ElreLiaCameraViewmodel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.captureButton?.setOnClickListener { takePicture() }
        binding.closeButton?.setOnClickListener { retake() }
        viewModel.updateState.observe(viewLifecycleOwner) { uploaded ->
            if (uploaded == true) sendUpdate() else showRefusal()
        }
        viewModel.sessionState.observe(viewLifecycleOwner) { state ->
            val answer = (state as? ResultState.Success<*>)?.data as WellaNorUpdateResponse?
            if (answer?.isCompleted == true) goHome(answer) else showRefusal()
        }
        startCamera()
    }

    /** The camera's preview, once the permission is held; else the permission asked for. */
    fun startCamera() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return requestCameraPermission()
        }
        if (cameraSource == null) cameraSource = CameraSource(requireActivity(), null)
        binding.cameraPreview.start(cameraSource, null)
    }

    @Suppress("DEPRECATION")
    fun requestCameraPermission() = requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)

    /** Granted, the preview starts; refused, why the camera is needed: ask again, go back, or the app's settings. */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) return startCamera()
        @Suppress("DEPRECATION")
        val rationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.camera_permission_required)
            .setPositiveButton(android.R.string.ok, PermissionDialogClickListener(this, if (rationale) 0 else 2))
            .setNegativeButton(android.R.string.cancel, PermissionDialogClickListener(this, 1))
            .show()
    }

    /** The photo (an earlier refusal hidden): the camera's picture into a file of the app's cache, shown, then uploaded. */
    fun takePicture() {
        viewModel.errorVisible.set(false)
        binding.cameraPreview.setCallbackPicture(PictureDataListener { data -> keepPicture(data) })
        binding.cameraPreview.takePicture()
    }

    private fun keepPicture(data: ByteArray) {
        val activity = activity ?: return
        val file = File(activity.cacheDir, "face_${System.currentTimeMillis()}.jpg")
        try {
            file.writeBytes(data)
        } catch (e: Exception) {
            return activity.runOnUiThread(ElreLiaRunnable(this, 1))
        }
        // The file's path as the photo's Uri, which the zoom view reads as a file (Drawable.createFromPath).
        viewModel.photoUri = Uri.parse(file.absolutePath)
        activity.runOnUiThread {
            ElreLiaRunnable(this, 0).run()
            @Suppress("UNCHECKED_CAST")
            ImageUploadHelper.uploadDocumentWithWallet(
                viewModel.updateEvents as SingleLiveEvent<ResultState<ImageUploadResponse>>,
                Base64.encodeToString(data, Base64.NO_WRAP),
                sharedViewModel.walletUpdateRequest.walletToken,
            )
        }
    }

    /** Back to the preview: the photo dropped and its refusal hidden. */
    fun retake() {
        viewModel.photoUri = null
        viewModel.errorVisible.set(false)
        binding.cameraLayout?.visibility = View.GONE
        binding.zoomImage?.setImageURI(null)
        startCamera()
    }

    /** The uploaded photo's id on the flow's request as its face, and the update sent. */
    private fun sendUpdate() {
        val faceImage = viewModel.uploadedResourceId.get() as String?
        if (!TextFormat.hasText(faceImage)) return
        sharedViewModel.walletUpdateRequest.faceImage = faceImage
        WalletApiHelper.updateWallet(viewModel.sessionEvents, sharedViewModel.walletUpdateRequest)
    }

    private fun showRefusal() {
        if (viewModel.errorVisible.get() == true) ErrorToaster(1, this).showError(viewModel.errorMessage.get().toString())
    }

    /**
     * A completed update: its status kept (under review with case management, else approved) and, as the
     * validation screen keeps an upgrade's answer, the new tier (LoginPreferences); then home.
     */
    private fun goHome(answer: WellaNorUpdateResponse) {
        PrefUtils.putDefaultString("application_status", if (answer.caseManagement == true) "CM_DATA_REVIEW" else "APPROVED", true)
        LoginPreferences.saveWalletType(answer.walletType.orEmpty(), answer.kycStatus)
        PrefUtils.putDefaultBoolean("application_status_changed", true, true)
        AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri("home"), null)
    }

    override fun onDestroyView() {
        binding.cameraPreview.stopCamera()
        super.onDestroyView()
    }
}
