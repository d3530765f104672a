/*
 * Keeps the camera screen's state for one capture step: labels filled by key through getLabelMap,
 * the texts the screen binds to, and one-shot SingleLiveEvents for captures, uploads, navigation
 * and wallet results. updateCaptureState copies the labels for captureTypeEvent's current value
 * into titleText, subtitleText, helperText, infoText and linkText, and sets showSkipOption, so the
 * labels and the type must be set before it runs. toCreateRequest and toUpdateRequest turn a
 * wallet create or update response into one of three outcomes: a Dow Jones CTA event; a success
 * event with the held request returned; or an error message with null.
 */
package com.zalmevex.africa.selfcare.presentation.image_upload.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import binding.ObservableValue
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.image_upload.enums.CameraCaptureType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils
import androidx.core.os.bundleOf
import app.resources4.SingleLiveEvent
import app.session.LoginPreferences
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.wellanor.BaseWalletViewModel
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.image_upload.ImageUploadResponse
import kotlinx.coroutines.CoroutineScope

class SCCameraViewModel(database: AppDatabase) : BaseWalletViewModel() {

    // Texts, exposed by key through getLabelMap()
    val idVerificationTitle by lazy { ObservableValue("") }
    /**
     * Each label starts empty and is built on first access; getLabelMap reads every one, so a
     * single call creates them all.
     */
    val passportFrontPhotoMessage by lazy { ObservableValue("") }
    val passportBackPhotoMessage by lazy { ObservableValue("") }
    
    val moreInformationLink by lazy { ObservableValue("") }
    val acceptedDocumentLink by lazy { ObservableValue("") }
    val addressVerificationTitle by lazy { ObservableValue("") }

    val addressProofMessage by lazy { ObservableValue("") }

    /**
     * ralriLioTitle and ralriLioInfo hold the facial verification texts, filled from the keys
     * facial_verification and facial_verification_info.
     */
    val ralriLioTitle by lazy { ObservableValue("") }
    val livePhotoMessage by lazy { ObservableValue("") }
    
    val addressProofInfo by lazy { ObservableValue("") }
    val ralriLioInfo by lazy { ObservableValue("") }
    
    // Dynamic Fields (Observable values for UI)
    val titleText = ObservableValue("")
    val subtitleText = ObservableValue("")
    val helperText = ObservableValue("") // Primary ID type
    /**
     * The two ID steps never write infoText or linkText, so after an address or face step those
     * two keep the values that step set.
     */
    val infoText = ObservableValue("")   // Address proof or facial verification info
    val linkText = ObservableValue("")   // More information or accepted document link

    // Logic Fields
    var imageUri: Uri? = null
    var cameraFilePath: String? = null
    /**
     * When StringUtils.hasValue accepts it, pendingIdType replaces
     * walletCreateRequest.primaryIdType as the helper text on both ID steps.
     */
    var pendingIdType: String = ""
    /**
     * Set by updateCaptureState: false on both ID steps, true on the address and face steps.
     */
    val showSkipOption = ObservableValue(false)
    val cameraEvents = SingleLiveEvent<Any>()

    val frontCaptureEvent = SingleLiveEvent<Any>()
    val backCaptureEvent = SingleLiveEvent<Any>()
    val addressCaptureEvent = SingleLiveEvent<Any>()
    val faceCaptureEvent = SingleLiveEvent<Any>()
    val retakeEvent = SingleLiveEvent<Any>()

    var isFrontEnabled = true
    var isBackEnabled = true
    var isAddressEnabled = true
    var isFaceEnabled = true

    val captureTypeEvent = SingleLiveEvent<CameraCaptureType>()
    val captureSourceEvent = SingleLiveEvent<Any>()

    /**
     * A String from captureSourceEvent is parsed with CameraCaptureType.valueOf, for example
     * "ADDRESS_PROOF" becomes CameraCaptureType.ADDRESS_PROOF; a name outside the four constants
     * makes valueOf throw IllegalArgumentException, and any non-String value passes through
     * unchanged. Like any mapped LiveData, it is only computed while something observes it.
     */
    val captureType: LiveData<Any> = captureSourceEvent.map { action ->
        when (action) {
            is String -> CameraCaptureType.valueOf(action)
            else -> action
        }
    }
    val faceCaptureResult = SingleLiveEvent<Any>()

    /** The CTAs of a Dow Jones failure, and the wallet created / updated answers. */
    val dowJonesCtas = SingleLiveEvent<Any?>()
    val walletCreated = SingleLiveEvent<Any?>()
    val walletUpdated = SingleLiveEvent<Any?>()
    val navigationEvent = SingleLiveEvent<Any>()

    /** The picture's upload (UploadImageCoroutine: ImageUploadHelper's answer), and whether it is under way. */
    val imageUploadEvent = SingleLiveEvent<ResultState<ImageUploadResponse>>()
    val checkingForReplicatedImage = ObservableValue(false)
    fun setCheckingForReplicatedImage(checking: Boolean) = checkingForReplicatedImage.set(checking)
    /** Pictures go through the wallet's upload (the sign-up's wallet token); only false takes the signed one. */
    val useWalletUpload = ObservableValue(true)
    /** The message shown when a capture or upload fails. */
    val messageValue: Any get() = defaultErrorMessage().value ?: 2132019226
    /**
     * messageValue is read at the moment of the call, so the error text appears only if the
     * something_went_wrong label has already been loaded.
     */
    fun handleUploadError(scope: CoroutineScope) = postMessage(messageValue)

    /**
     * Each call builds a new map. successMessage() and defaultErrorMessage() are not declared in
     * this class, but they are filled through the same keys as the labels declared here.
     */
    override fun getLabelMap(): Map<String, ObservableValue<*>> = mapOf(
        "id_verification" to idVerificationTitle,
        "please_provide_your_passport_front_photo" to passportFrontPhotoMessage,
        "please_provide_your_passport_back_photo" to passportBackPhotoMessage,
        "address_verification" to addressVerificationTitle,
        "click_here_for_more_information" to moreInformationLink,
        "click_here_for_accepted_document" to acceptedDocumentLink,
        "please_provide_your_address_proof" to addressProofMessage,
        "facial_verification" to ralriLioTitle,
        "please_provide_your_live_face_photo" to livePhotoMessage,
        "wallet_update_success_message" to successMessage(),
        "address_proof_info" to addressProofInfo,
        "facial_verification_info" to ralriLioInfo,
        "something_went_wrong_please_try" to defaultErrorMessage()
    )

    /**
     * The labels' current values are copied, so a label loaded later reaches the screen only when
     * this runs again. A null captureTypeEvent falls to the else branch along with FACE_PHOTO and
     * shows the facial verification texts.
     */
    fun updateCaptureState() {
        when (captureTypeEvent.value) {
            CameraCaptureType.PRIMARY_ID_FRONT -> {
                titleText.set(idVerificationTitle.value)
                subtitleText.set(passportFrontPhotoMessage.value)
                showSkipOption.set(false)
                // For example, an empty pendingIdType makes helperText show
                // walletCreateRequest.primaryIdType, while any pendingIdType that hasValue accepts
                // wins over it.
                val docName = if (StringUtils.hasValue(pendingIdType)) pendingIdType else walletCreateRequest.primaryIdType
                helperText.set(docName)
            }
            CameraCaptureType.PRIMARY_ID_BACK -> {
                titleText.set(idVerificationTitle.value)
                subtitleText.set(passportBackPhotoMessage.value)
                showSkipOption.set(false)
                val docName = if (StringUtils.hasValue(pendingIdType)) pendingIdType else walletCreateRequest.primaryIdType
                helperText.set(docName)
            }
            CameraCaptureType.ADDRESS_PROOF -> {
                titleText.set(addressVerificationTitle.value)
                infoText.set(addressProofInfo.value)
                // The address step clears the subtitle and shows the info text and the
                // accepted-document link in its place.
                subtitleText.set("")
                linkText.set(acceptedDocumentLink.value)
                showSkipOption.set(true)
                helperText.set("")
            }
            else -> {
                titleText.set(ralriLioTitle.value)
                subtitleText.set(livePhotoMessage.value)
                infoText.set(ralriLioInfo.value)
                linkText.set(moreInformationLink.value)
                showSkipOption.set(true)
                helperText.set("")
            }
        }
    }

    /**
     * The checks run in order: a Dow Jones complaint wins even when isCompleted is also true, and
     * a null flag counts as false. Only completion returns walletUpdateRequest, which is not
     * declared in this class; the other two paths return null.
     */
    override fun toUpdateRequest(response: WellaNorUpdateResponse): WellaNorUpdateRequest? {
        if (response.dowJonesComplains == true) {
            // setValue must run on the main thread, whereas walletUpdated's postValue may be
            // called from any thread and is delivered later.
            dowJonesCtas.value = response.ctas
            return null
        }

        if (response.isCompleted == true) {
            walletUpdated.postValue(response)
            return walletUpdateRequest
        }

        // Reached when neither flag is true; the response's message is handed to showErrorMessage.
        showErrorMessage(response.message, null)
        return null
    }

    /**
     * Follows the same order as toUpdateRequest, and logs an analytics event on each path before
     * the result is decided.
     */
    override fun toCreateRequest(response: WellaNorCreateResponse): WellaNorCreateRequest? {
        if (response.dowJonesComplains == true) {
            AnalyticsUtils.logEvent("onboarding_dowjones_failed")
            dowJonesCtas.value = response.ctas
            return null
        }

        if (response.isCompleted == true) {
            AnalyticsUtils.logEvent("onboarding_dowjones_passed")
            
            // A walletType that matches none of the three tier values, or is null, logs no tier
            // event, because this when has no else branch.
            when (response.walletType) {
                WellaNorType.TIER1.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier1_success")
                WellaNorType.TIER2.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier2_success")
                WellaNorType.TIER3.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier3_success")
            }

            // Profile and limits are stored before walletCreated is posted. Each putAppString runs
            // only for a non-null field, so a missing field leaves its key unwritten.
            LoginPreferences.saveProfileData(response.login)
            response.walletType?.let { PrefUtils.putAppString("sc_wallet_type", it) }
            response.dailyTransactionLimit?.let { PrefUtils.putAppString("sc_wallet_daily_limit", it) }
            response.cumulativeBalanceLimit?.let { PrefUtils.putAppString("sc_wallet_cumulative_limit", it) }
            response.kycStatus?.let { PrefUtils.putAppString("sc_wallet_kyc_status", it) }
            walletCreated.postValue(response)
            return walletCreateRequest
        }

        // The failure path logs the tier failure with the response message as error_message, then
        // shows that same message.
        when (response.walletType) {
            WellaNorType.TIER1.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier1_failed", bundleOf("error_message" to response.message))
            WellaNorType.TIER2.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier2_failed", bundleOf("error_message" to response.message))
            WellaNorType.TIER3.value -> AnalyticsUtils.logEvent("onboarding_wallet_tier3_failed", bundleOf("error_message" to response.message))
        }
        showErrorMessage(response.message, null)
        return null
    }
}
