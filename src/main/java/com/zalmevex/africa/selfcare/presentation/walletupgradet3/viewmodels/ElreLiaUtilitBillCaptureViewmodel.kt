package com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels

import androidx.lifecycle.map
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import app.upload.ImageUploadHelper
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.utils.StringUtils

class ElreLiaUtilitBillCaptureViewmodel(database: AppDatabase) : HomeViewModel(){
    val loadingState = SingleLiveEvent<Any>()
    val billNumberInput = ObservableValue("")
    @JvmField val errorMessage8 = SingleLiveEvent<Any>()
    var captureStatus: String? = null
    var captureReference = ""
    var captureUri: Uri? = null
    val pendingCaptureSource = SingleLiveEvent<Any>()
    /**
     * Each emission of pendingCaptureSource is read as a ResultState; selectedFileResult
     * below does the same for selectedFileSource.
     */
    val pendingCaptureResult = pendingCaptureSource.map { it.toSelectedFieldState() }
    val selectedFileSource = MutableLiveData<Any>()
    val selectedFileResult = selectedFileSource.map { it.toSelectedFieldState() }
    @JvmField val uploadProgress = SingleLiveEvent<Any>()
    @JvmField val uploadResult = SingleLiveEvent<Any>()
    @JvmField val validationError = SingleLiveEvent<Any>()
    @JvmField val submitEnabled = SingleLiveEvent<Any>()
    @JvmField val retryCount = SingleLiveEvent<Any>()
    @JvmField val documentType = SingleLiveEvent<Any>()
    /**
     * These three are created on first access, and building the map in emptyMap() is such an
     * access.
     */
    val addressVerificationValue by lazy { ObservableValue("") }
    val electricityBillValue by lazy { ObservableValue("") }
    val documentValidityValue by lazy { ObservableValue("") }


    /**
     * Each key is paired with the observable that holds its text, so every key must have a
     * matching value here.
     */
    override fun emptyMap(): Map<String, Any> {
        return mapOf<String, Any>(
            "address_verification" to addressVerificationValue,
            "something_went_wrong_please_try" to defaultErrorMessage(),
            "please_provide_your_electricity_bill" to electricityBillValue,
            "document_validity_time" to documentValidityValue,
            "take_photo" to captureLabel,
            "upload_again" to retakeLabel,
            "retry" to retryLabel,
        )
    }

    private val captureLabel by lazy { ObservableValue("") }
    private val retakeLabel by lazy { ObservableValue("") }
    private val retryLabel by lazy { ObservableValue("") }

    /** The texts the screen's binding (ElreLiaBillCaptureBinding2) reads: the buttons and the retry hint. */
    @JvmField val captureText = lazy { captureLabel }
    @JvmField val retakeText = lazy { retakeLabel }
    @JvmField val doneText = lazy { retryLabel }

    /** The bill's label titles the gallery picker. */
    val pickerTitleRes get() = electricityBillValue

    /** The wallet's token for the update request of the upgrade flow (from the shared request). */
    var walletToken: String? = null

    /** The answer to the wallet update that carries the bill (UtilityBillCaptureCallbacks 2 and 3). */
    val walletResponseLiveData = SingleLiveEvent<ResultState<WellaNorUpdateResponse>>()

    /** Uploads the bill's picture with the wallet's token; the answer comes on [pendingCaptureSource]. */
    @Suppress("UNCHECKED_CAST")
    fun uploadCapturedBill(uri: Uri, walletToken: String?) = ImageUploadHelper.uploadDocumentWithWallet(
        pendingCaptureSource as SingleLiveEvent<ResultState<ImageUploadResponse>>, StringUtils.toPath(uri), walletToken)

    fun postError(message: Any) = showErrorMessage(message)

    fun getDefaultErrorMessage(): String = defaultErrorMessage().value?.toString() ?: ""

    /**
     * The screen starts with loading cleared until an action sets it.
     */
    init {
        loading.set(false)
    }
}
