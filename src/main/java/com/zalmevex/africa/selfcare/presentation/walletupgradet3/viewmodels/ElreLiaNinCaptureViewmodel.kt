/*
 * Backs the NIN slip capture screen by holding the slip's Uri and NIN input, exposing label texts
 * and click events for the screen's binding, and uploading the slip picture. uploadSlipImage hands
 * the picture's path and the wallet token to ImageUploadHelper, whose upload state arrives on
 * ninLiveData. ninStatus maps that state for observers. Labels are looked up by key through
 * emptyMap, and the lazies the binding reads point at those same label objects.
 */
package com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.upload.ImageUploadHelper
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import com.zalmevex.africa.selfcare.utils.StringUtils

class ElreLiaNinCaptureViewmodel(
    database: AppDatabase
) : HomeViewModel() {
    private val ninSlipVerificationLabel by lazy { ObservableValue("") }
    private val pleaseProvideNinSlipLabel by lazy { ObservableValue("") }

    var ninInput: String? = null
    val ninNumber = ObservableValue("")
    val ninHint = ObservableValue("")
    val ninLiveData = SingleLiveEvent<ResultState<ImageUploadResponse>>()
    /**
     * Derived from ninLiveData, so it only produces values while it has an active observer.
     */
    val ninStatus = ninLiveData.map { it.toSelectedFieldState() }
    val ninImageEvent = SingleLiveEvent<Nothing>()
    var slipImageUri: Uri? = null
    val ninSubmitEvent = SingleLiveEvent<Nothing>()
    val ninErrorEvent = SingleLiveEvent<Nothing>()
    val ninSuccessEvent = SingleLiveEvent<Nothing>()
    val ninRetryEvent = SingleLiveEvent<Nothing>()
    val ninCancelEvent = SingleLiveEvent<Nothing>()
    val ninCompleteEvent = SingleLiveEvent<Nothing>()

    init {
        // The screen starts in the not-loading state.
        loading.set(false)
    }

    /**
     * The something-went-wrong label (defaultErrorMessage) comes from the base class.
     */
    override fun emptyMap(): Map<String, Any> {
        return mapOf(
            "nin_slip_verification" to ninSlipVerificationLabel,
            "please_provide_your_nin_slip_photo" to pleaseProvideNinSlipLabel,
            "something_went_wrong_please_try" to defaultErrorMessage(),
            "upload_from_gallery" to uploadFromGalleryLabel,
            "upload_again" to uploadAgainLabel,
            "cancel" to cancelLabel
        )
    }

    /**
     * Declared after emptyMap but still ready when emptyMap runs, because by lazy creates each
     * value on first access.
     */
    private val uploadFromGalleryLabel by lazy { ObservableValue("") }
    private val uploadAgainLabel by lazy { ObservableValue("") }
    private val cancelLabel by lazy { ObservableValue("") }

    /** The texts the screen's binding (NinCaptureBinding) reads: title, message, hint and buttons. */
    @JvmField val slipText = lazy { ninSlipVerificationLabel }
    @JvmField val verificationFailedMessage = lazy { pleaseProvideNinSlipLabel }
    @JvmField val errorText1 = lazy { uploadFromGalleryLabel }
    @JvmField val ninErrorText = lazy { uploadAgainLabel }
    @JvmField val actionButtonText = lazy { cancelLabel }
    @JvmField val error = ObservableValue<Any?>()

    /** The binding's clicks; the screen observes each with NinCaptureCallbacks. */
    @JvmField val sendClicked = SingleLiveEvent<Any?>()
    @JvmField val uploadClicked = SingleLiveEvent<Any?>()
    @JvmField val launchUploadOption = SingleLiveEvent<Any?>()
    @JvmField val launchCaptureOption = SingleLiveEvent<Any?>()
    @JvmField val reset = SingleLiveEvent<Any?>()
    @JvmField val onSubmit = SingleLiveEvent<Any?>()
    @JvmField val onBackPress = SingleLiveEvent<Any?>()

    /** The document the slip is: its label titles the gallery picker. */
    val primaryIdType = MutableLiveData<ObservableValue<String>>(ninSlipVerificationLabel)

    /** Uploads the slip's picture with the wallet's token; the answer comes on [ninLiveData]. */
    fun uploadSlipImage(uri: Uri, walletToken: String?) =
        ImageUploadHelper.uploadDocumentWithWallet(ninLiveData, StringUtils.toPath(uri), walletToken)

    fun showError(message: Any) = showErrorMessage(message)

    /**
     * Falls back to an empty string when the default message has no value.
     */
    fun genericErrorMessage(): String = defaultErrorMessage().value?.toString() ?: ""
}
