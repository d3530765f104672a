package app.wellanor.ui

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.camera.CameraSource
import app.databinding.SCCameraBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.presentation.image_upload.enums.CameraCaptureType
import com.zalmevex.africa.selfcare.presentation.image_upload.viewmodel.SCCameraViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM

/**
 * The wallet flow's camera step (route "SCCameraFragment"): the picture that the flow asks for (the ID
 * of a level 2 wallet), taken with the camera and uploaded; AlleRixCallbacks does each step's work, and
 * once the picture is kept the flow goes on to the first details step still missing.
 */
class SCCameraFragment : WellaNorBaseFragment<SCCameraViewModel, SCCameraBinding>() {

    val CAMERA_REQUEST_CODE = 1

    var cameraController: CameraSource? = null

    /** The factory of the flow's shared state (LazyServiceProvider 0), which LazyServiceProvider 1 hands on. */
    val lazyLauncher = lazy(LazyServiceProvider(this, 0))

    @Suppress("UNCHECKED_CAST")
    private val walletState: SharedWellaNorCreateVM by activityViewModels(factoryProducer = LazyServiceProvider(this, 1) as () -> ViewModelProvider.Factory)

    override fun isBvnFlow() = false
    override fun getLayoutId() = R.layout.fragment_sc_camera
    override fun getViewModelClass() = SCCameraViewModel::class.java

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    fun getCameraViewModel() = viewModel
    @JvmName("walletState")
    fun getSharedViewModel() = walletState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pendingIdType = walletState.pendingIdType.orEmpty()
        if (viewModel.captureTypeEvent.value == null) viewModel.captureTypeEvent.value = CameraCaptureType.PRIMARY_ID_FRONT
        viewModel.updateCaptureState()
        binding.captureButton.setOnClickListener { AlleRixCallbacks(this, 3).invoke(Unit) }
        binding.backButton.setOnClickListener { AlleRixCallbacks(this, 1).invoke(Unit) }
        binding.closeImage.setOnClickListener { AlleRixCallbacks(this, 5).invoke(Unit) }
        observe(viewModel.messageEvents, 0)
        observe(viewModel.dowJonesCtas, 11)
        observe(viewModel.walletCreated, 13)
        observe(viewModel.walletUpdated, 15)
        observe(viewModel.pairEvents, 18)
        viewModel.imageUploadEvent.observe(viewLifecycleOwner) { state ->
            val upload = (state as? ResultState.Success<*>)?.data as? ImageUploadResponse
            if (state !is ResultState.Loading<*>) viewModel.setCheckingForReplicatedImage(false)
            when {
                upload?.status == true -> keepPicture(upload.resourceId)
                upload != null -> AlleRixCallbacks(this, 0).invoke(upload.message ?: viewModel.messageValue)
                state is ResultState.Error<*> -> AlleRixCallbacks(this, 0).invoke(state.error.errorMessage ?: viewModel.messageValue)
            }
        }
        // A picture kept from before (the view made again) is shown again.
        if (viewModel.imageUri != null) view.post(DeferredUiRunnable(this, 0))
        AlleRixCallbacks(this, 2).invoke(CAMERA_REQUEST_CODE)
    }

    private fun observe(event: LiveData<*>, action: Int) {
        event.observe(viewLifecycleOwner) { value -> value?.let { AlleRixCallbacks(this, action).invoke(it) } }
    }

    /** The kept picture's resource on the request, by what was taken; then on to the details still missing. */
    private fun keepPicture(resourceId: String?) {
        val create = viewModel.isCreateFlow.value != false
        when (viewModel.captureTypeEvent.value) {
            CameraCaptureType.PRIMARY_ID_BACK -> if (create) viewModel.walletCreateRequest.primaryIdTypeResourceBack = resourceId
                else viewModel.walletUpdateRequest.primaryIdTypeResourceBack = resourceId
            CameraCaptureType.ADDRESS_PROOF -> if (create) viewModel.walletCreateRequest.addressProofResource1 = resourceId
                else viewModel.walletUpdateRequest.addressProofResource1 = resourceId
            CameraCaptureType.FACE_PHOTO -> if (create) viewModel.walletCreateRequest.faceImage = resourceId
                else viewModel.walletUpdateRequest.faceImage = resourceId
            else -> if (create) viewModel.walletCreateRequest.primaryIdTypeResourceFront = resourceId
                else viewModel.walletUpdateRequest.primaryIdTypeResourceFront = resourceId
        }
        if (create) AlleRixCallbacks(this, 16).invoke(viewModel.walletCreateRequest)
        else AlleRixCallbacks(this, 17).invoke(viewModel.walletUpdateRequest)
    }

    fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    @Suppress("DEPRECATION")
    fun requestCameraPermission() = requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)

    /** Granted, the preview starts (AlleRixCallbacks 2); refused, why the camera is needed: ask again, go back, or the app's settings. */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) return AlleRixCallbacks(this, 2).invoke(requestCode)
        @Suppress("DEPRECATION")
        val rationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.camera_permission_required)
            .setPositiveButton(android.R.string.ok, DialogClickListener(this, if (rationale) 0 else 2))
            .setNegativeButton(android.R.string.cancel, DialogClickListener(this, 1))
            .show()
    }

    /** The camera's preview in the screen's CameraSourcePreview. */
    fun bindCameraPreview() = binding.cameraPreview.start(cameraController, null)

    /** Back to the preview: the taken picture hidden, the step's texts shown again. */
    fun resetCapture() {
        binding.cameraLayout.visibility = View.GONE
        binding.zoomImage.setImageURI(null)
        viewModel.updateCaptureState()
        bindCameraPreview()
    }

    /** Goes on with the capture: the picture taken. */
    fun proceedCapture() = AlleRixCallbacks(this, 3).invoke(Unit)

    override fun onDestroyView() {
        binding.cameraPreview.stopCamera()
        super.onDestroyView()
    }
}
