package com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels

import androidx.lifecycle.map
import android.net.Uri
import androidx.lifecycle.MutableLiveData as H_2
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class ElreLiaUtilitBillCaptureViewmodel(database: AppDatabase) : HomeViewModel(){
    val loadingState = SingleLiveEvent<Any>()
    val billNumberInput = ObservableValue("")
    val errorMessage8 = SingleLiveEvent<Any>()
    var captureStatus: String? = null
    var captureReference = ""
    var captureUri: Uri? = null
    val pendingCaptureSource = SingleLiveEvent<Any>()
    /**
     * Each emission of pendingCaptureSource is read as a ResultState; selectedFileResult
     * below does the same for selectedFileSource.
     */
    val pendingCaptureResult = pendingCaptureSource.map { it.toSelectedFieldState() }
    val selectedFileSource = H_2<Any>()
    val selectedFileResult = selectedFileSource.map { it.toSelectedFieldState() }
    val uploadProgress = SingleLiveEvent<Any>()
    val uploadResult = SingleLiveEvent<Any>()
    val validationError = SingleLiveEvent<Any>()
    val submitEnabled = SingleLiveEvent<Any>()
    val retryCount = SingleLiveEvent<Any>()
    val documentType = SingleLiveEvent<Any>()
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
        )
    }

    /**
     * The screen starts with loading cleared until an action sets it.
     */
    init {
        loading.set(false)
    }
}
