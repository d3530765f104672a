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
import app.databinding.ElreLiaBillCaptureBinding
import app.home.WalletUpdateState
import app.navigation.AppNavigator
import app.ui.flow.BaseViewModelFragment
import app.util2.DeepLinkUris
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaUtilitBillCaptureViewmodel
import java.io.File

/**
 * The utility bill step of the tier 3 upgrade (route "ElreLiaUtilityBillFragment", from the address
 * verification page): the bill's picture, taken with the camera or picked from the gallery, is uploaded
 * with the wallet's token; once it is kept, UtilityBillCaptureCallbacks 2 puts its resource id on the
 * shared request as the address proof and sends the wallet update, whose answer (callbacks 3) ends the
 * upgrade.
 */
class UtilityBillCaptureFragment :
    BaseViewModelFragment<ElreLiaUtilitBillCaptureViewmodel, ElreLiaBillCaptureBinding>() {

    override fun getViewModelClass() = ElreLiaUtilitBillCaptureViewmodel::class.java
    override fun getLayoutId() = R.layout.fragment_wallet_upgrade_utility_bill

    val upgradeState: WalletUpdateState by activityViewModels()

    val galleryRequestCode = 101

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.walletToken = upgradeState.walletUpdateRequest.walletToken
        observe(viewModel.documentType, 6)
        observe(viewModel.uploadResult, 1)
        observe(viewModel.errorMessage8, 8)
        observe(viewModel.submitEnabled, 9)
        observe(viewModel.retryCount, 9)
        observe(viewModel.uploadProgress, 10)
        observe(viewModel.validationError, 10)
        viewModel.pendingCaptureResult.observe(viewLifecycleOwner) { state ->
            viewModel.loading.set(state is ResultState.Loading<*>)
            val upload = (state as? ResultState.Success<*>)?.data as? ImageUploadResponse
            when {
                upload?.status == true -> UtilityBillCaptureCallbacks(this, 2).invoke(ObservableValue<Any?>(upload.resourceId))
                upload != null -> UtilityBillCaptureCallbacks(this, 0).invoke(upload.message ?: viewModel.getDefaultErrorMessage())
                state is ResultState.Error<*> -> UtilityBillCaptureCallbacks(this, 0).invoke(state.error.errorMessage ?: viewModel.getDefaultErrorMessage())
            }
        }
        viewModel.walletResponseLiveData.observe(viewLifecycleOwner) { state ->
            viewModel.loading.set(state is ResultState.Loading<*>)
            if (state is ResultState.Error<*>) UtilityBillCaptureCallbacks(this, 0).invoke(state.error.errorMessage ?: viewModel.getDefaultErrorMessage())
            UtilityBillCaptureCallbacks(this, 3).invoke(state)
        }
        // A picture kept from before (the view made again) is shown again.
        if (viewModel.captureUri != null) view.post(UtilityBillCaptureRunnable(this, 0))
    }

    /** A click of the binding (its event is set to null) goes to UtilityBillCaptureCallbacks [action]. */
    @Suppress("UNCHECKED_CAST")
    private fun observe(event: LiveData<*>, action: Int) {
        (event as LiveData<Any?>).observe(viewLifecycleOwner) { UtilityBillCaptureCallbacks(this, action).invoke(Unit) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && picked != null) {
            UtilityBillCaptureCallbacks(this, 7).invoke(picked)
        }
    }

    /** The camera's picture: kept as a file, then shown and uploaded as a picked one is. */
    fun processImage(data: ByteArray) {
        val activity = activity ?: return
        try {
            val file = File(activity.cacheDir, "utility_bill_${System.currentTimeMillis()}.jpg")
            file.writeBytes(data)
            activity.runOnUiThread { UtilityBillCaptureCallbacks(this, 7).invoke(Uri.fromFile(file)) }
        } catch (e: Exception) {
            activity.runOnUiThread(UtilityBillCaptureRunnable(this, 1))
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
            .setPositiveButton(android.R.string.ok, UtilityBillDialogClickListener(this, if (rationale) 2 else 0))
            .setNegativeButton(android.R.string.cancel, UtilityBillDialogClickListener(this, 1))
            .show()
    }

    /** Back to taking or picking a picture: the bill's preview is hidden and cleared. */
    fun resetCaptureViews() {
        binding.contentLayout.visibility = View.GONE
        binding.zoomImage.setImageURI(null)
    }

    /**
     * The upgrade flow's success screen, with the update answer's texts and the new wallet's limits: the
     * tier 3 success card (ElreLiaComposeFragment, ElreLiaSuccessContent), which reads them from the shared
     * state (route "WellaNorUpdateSuccessFragment" is the smart-cash update's, which reads none of them).
     */
    fun navigateToSuccess(message: String, message1: String, label: String, title: String, cumulativeLimit: String, dailyLimit: String) {
        upgradeState.successTitle = title
        upgradeState.successSubtitle = label
        upgradeState.successNote = message1
        upgradeState.successMessage().set(message)
        upgradeState.cumulativeBalanceLimit = cumulativeLimit
        upgradeState.dailyTransactionLimit = dailyLimit
        AppNavigator.navigate(requireActivity(),
            DeepLinkUris.buildTransactUriWithExtras(ElreLiaComposeFragment::class.java.name, R.id.id_7f0a026c, Bundle().apply { putString("message", message) }, true), null)
    }
}
