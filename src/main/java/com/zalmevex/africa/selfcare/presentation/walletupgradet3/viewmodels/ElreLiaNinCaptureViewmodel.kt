package com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels

import android.net.Uri
import androidx.lifecycle.map
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * State for the NIN slip capture step. Labels are filled through the keys in emptyMap.
 */
class ElreLiaNinCaptureViewmodel(
    database: AppDatabase
) : HomeViewModel() {
    private val ninSlipVerificationLabel by lazy { ObservableValue("") }
    private val pleaseProvideNinSlipLabel by lazy { ObservableValue("") }

    var ninInput: String? = null
    val ninNumber = ObservableValue("")
    val ninHint = ObservableValue("")
    val ninLiveData = SingleLiveEvent<Nothing>()
    /**
     * Derived from ninLiveData; it is only computed while observed.
     */
    val ninStatus = ninLiveData.map { it.toSelectedFieldState() }
    val ninImageEvent = SingleLiveEvent<Nothing>()
    /**
     * A plain var that is not observable, so setting it does not notify the UI.
     */
    var slipImageUri: Uri? = null
    val ninSubmitEvent = SingleLiveEvent<Nothing>()
    val ninErrorEvent = SingleLiveEvent<Nothing>()
    val ninSuccessEvent = SingleLiveEvent<Nothing>()
    val ninRetryEvent = SingleLiveEvent<Nothing>()
    val ninCancelEvent = SingleLiveEvent<Nothing>()
    val ninCompleteEvent = SingleLiveEvent<Nothing>()

    init {
        // Loading is cleared when the view model is created.
        loading.set(false)
    }

    /**
     * The something-went-wrong label (defaultErrorMessage) comes from the base class.
     */
    override fun emptyMap(): Map<String, Any> {
        return mapOf(
            "nin_slip_verification" to ninSlipVerificationLabel,
            "please_provide_your_nin_slip_photo" to pleaseProvideNinSlipLabel,
            "something_went_wrong_please_try" to defaultErrorMessage()
        )
    }
}
