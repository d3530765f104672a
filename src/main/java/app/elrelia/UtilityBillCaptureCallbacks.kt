/*
 * Acts as a set of callbacks for UtilityBillCaptureFragment, with each instance fixed to one case
 * by caseId. The cases show a snackbar, open the gallery, submit the address proof, handle the
 * wallet update result, start the camera, take a captured image, retry the upload or reset views.
 * They share state through the owner's view model (captureUri, walletResponseLiveData) and
 * owner.upgradeState.walletUpdateRequest: case 2 fills and sends the request, and case 3 handles
 * the result posted back. The input's expected type depends on the case (ObservableValue for 2,
 * ResultState for 3, Uri for 7), and any other type throws ClassCastException. Case 7 stores
 * captureUri, which case 9 reuses to retry.
 */
package app.elrelia

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.viewModelScope
import binding.ObservableValue
import app.binding.SnackbarUtils
import app.binding.TextFormat
import app.di2.LiveDataUtils
import app.navigation.AppNavigator
import app.holders.WalletApi
import app.network5.RetrofitProvider
import app.notify.StringResolver
import app.util2.DeepLinkUris
import app.wallet.api.WalletApiHelper
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Implements the (Any?) -> Unit function type, so an instance can be passed anywhere such a lambda
 * is expected.
 */
class UtilityBillCaptureCallbacks(private val owner: UtilityBillCaptureFragment, private val caseId: Int) :
    (Any?) -> Unit {


    override fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
                // A null input throws NullPointerException here.
                SnackbarUtils.showSnackbar(owner.binding.root, input!!)
            }
            1 -> {
                owner.run {
                    // The picked image returns through the owner's activity-result handling under
                    // galleryRequestCode; the chooser title comes from pickerTitleRes.
                    startActivityForResult(
                        Intent.createChooser(
                            Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            ),
                            StringResolver.resolve(this, viewModel.pickerTitleRes.value)
                        ),
                        galleryRequestCode
                    )
                }
            }
            2 -> {
                val observableFileSource = input as ObservableValue<*>
                // A null or empty file path does nothing: nothing is stored and no request is
                // sent.
                if (TextFormat.isNotNullOrEmpty(observableFileSource.value as String?)) {
                    // Stored before the branch so both submission paths send the same address
                    // proof.
                    owner.upgradeState.walletUpdateRequest.addressProofResource1 = observableFileSource.value as String?
                    if (owner.upgradeState.isUpgradeFlow) {
                        val viewModel = owner.viewModel
                        val request = owner.upgradeState.walletUpdateRequest
                        val walletResponseLiveData = viewModel.walletResponseLiveData
                        // Loading is posted before the call so observers show progress before any
                        // network result arrives.
                        walletResponseLiveData.value = ResultState.Loading(WellaNorUpdateResponse())
                        request.walletToken = viewModel.walletToken
                        // A new random id is made for each submission, so repeated submissions
                        // never share one.
                        request.xConsumerTxnId = UUID.randomUUID().toString()
                        val url = AppUtils.getString(2132019580)
                        val api = RetrofitProvider.createRetrofit().create(WalletApi::class.java)
                        // The call's outcome is delivered into walletResponseLiveData, the same
                        // LiveData that case 3 handles.
                        LiveDataUtils.enqueue(walletResponseLiveData, api.updateWallet(url!!, request))
                    } else {
                        val viewModel = owner.viewModel
                        val request = owner.upgradeState.walletUpdateRequest
                        // Outside the upgrade flow the upgrade flag is cleared before the shared
                        // helper sends the request.
                        request.t1ToT3UpgradeFlag = null
                        WalletApiHelper.updateWallet(viewModel.walletResponseLiveData, request)
                    }
                }
            }
            3 -> {
                // Only Success is acted on; Loading and any other state do nothing.
                val result = input as ResultState<WellaNorUpdateResponse>
                if (result is ResultState.Success) {

                    val response = result.data
                    // Fallback texts are used when the response leaves title, label or message1
                    // null.
                    val defaultTitle: String =
                        result.data.title ?: "Congratulation"
                    val defaultLabel: String =
                        result.data.label ?: "Your documents have been submitted"
                    val defaultMessage1: String =
                        result.data.message1 ?: "It can take upto 72 hours"

                    // Both fields are compared with == true or == false, so a null in either
                    // matches no branch: nothing is saved and no navigation happens.
                    if (response.isCompleted == true && response.caseManagement == true) {
                        // CM_DATA_REVIEW is the status that makes the onboarding screen open its
                        // BVN check section with the review flag set.
                        PrefUtils.setString(
                            "application_status",
                            "CM_DATA_REVIEW",
                            true
                        )
                        // The changed flag is set together with each new status, so readers can
                        // tell a fresh status from an old one.
                        PrefUtils.setBoolean(
                            "application_status_changed",
                            true,
                            true
                        )
                        // The upgrade flow goes to the success screen with the response texts;
                        // otherwise the user goes straight home.
                        if (owner.upgradeState.isUpgradeFlow) {
                            owner.navigateToSuccess(
                                response.message ?: "We are processing your request",
                                defaultMessage1,
                                defaultLabel,
                                defaultTitle,
                                result.data.cumulativeBalanceLimit ?: "",
                                result.data.dailyTransactionLimit ?: ""
                            )
                        } else {
                            AppNavigator.navigate(
                                owner.requireActivity(),
                                DeepLinkUris.buildUri("home"),
                                null
                            )
                        }
                    } else if (response.isCompleted == true && response.caseManagement == false) {
                        // Completion without case management means the application is saved as
                        // APPROVED rather than under review.
                        PrefUtils.setString(
                            "application_status",
                            "APPROVED",
                            true
                        )
                        PrefUtils.setBoolean(
                            "application_status_changed",
                            true,
                            true
                        )

                        if (owner.upgradeState.isUpgradeFlow) {
                            owner.navigateToSuccess(
                                response.message ?: "We are processing your request",
                                defaultMessage1,
                                defaultLabel,
                                defaultTitle,
                                result.data.cumulativeBalanceLimit ?: "",
                                result.data.dailyTransactionLimit ?: ""
                            )
                        } else {
                            AppNavigator.navigate(
                                owner.requireActivity(),
                                DeepLinkUris.buildUri("home"),
                                null
                            )
                        }
                    }
                }
            }
            4 -> {
                owner.binding.run {
                    // Hides the result view and brings back the confirm button.
                    resultContainer.visibility = View.GONE
                    confirmButton.visibility = View.VISIBLE
                }
            }
            5 -> {
                owner.requireActivity().onBackPressed()
            }
            6 -> {
                // Without permission the camera is not started; only a permission request is made.
                if (owner.hasCameraPermission()) {

                    owner.binding.cameraPreview.apply {
                        // The picture callback is set before startCamera, so the first capture
                        // already reaches processImage.
                        setCallbackPicture { owner.processImage(it) }
                        try {
                            startCamera()
                        } catch (e: Exception) {
                            owner.viewModel.postError(owner.viewModel.getDefaultErrorMessage())
                            e.printStackTrace()
                        }
                    }
                } else {
                    owner.requestCameraPermission()
                }
            }
            7 -> {
                // A null Uri is ignored, so no view changes and no upload happen.
                val orientedImage = input as Uri?

                orientedImage?.let {
                    // captureUri is set first because the upload below reads it back from the view
                    // model.
                    owner.viewModel.captureUri = it
                    owner.binding.contentLayout.visibility = View.VISIBLE
                    owner.binding.zoomImage.setImageURI(orientedImage)

                    val viewModel = owner.viewModel
                    val walletToken = owner.upgradeState.walletUpdateRequest.walletToken
                    viewModel.captureUri?.let { captureUri ->
                        viewModel.viewModelScope.launch {
                            viewModel.uploadCapturedBill(captureUri, walletToken)
                        }
                    }
                }
            }
            8 -> {
                owner.run {
                    // Clearing captureUri makes the retry case do nothing until a new image is
                    // captured.
                    viewModel.captureUri = null
                    resetCaptureViews()
                }
            }
            9 -> {
                val viewModel = owner.viewModel
                val walletToken = owner.upgradeState.walletUpdateRequest.walletToken
                // Re-uploads the last captured image with the token from the shared request; does
                // nothing when no capture is stored.
                viewModel.captureUri?.let { captureUri ->
                    viewModel.viewModelScope.launch {
                        viewModel.uploadCapturedBill(captureUri, walletToken)
                    }
                }
            }
            10 -> {
                owner.run { resetCaptureViews() }
            }
            else -> {
                // Any caseId without its own branch resets the capture views, the same as case 10.
                owner.resetCaptureViews()
            }
        }
    }
}
