package com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels

import androidx.lifecycle.map
import android.net.Uri
import androidx.lifecycle.MutableLiveData as H_2
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class ElreLiaUtilitBillCaptureViewmodel(database: AppDatabase) : HomeViewModel(){
    val loadingState = SingleLiveEvent<UserResponse<*>>()
    val billNumberInput = ObservableValue("")
    val errorMessage8 = SingleLiveEvent<UserResponse<*>>()
    var captureStatus: String? = null
    var captureReference = ""
    var captureUri: Uri? = null
    val pendingCaptureSource = SingleLiveEvent<CaptureResult>()
    /**
     * Each emission of pendingCaptureSource goes through dispatchCapturedImage; selectedFileResult
     * below does the same for selectedFileSource.
     */
    val pendingCaptureResult = pendingCaptureSource.map(::dispatchCapturedImage)
    val selectedFileSource = H_2<SelectedFileResult>()
    val selectedFileResult = selectedFileSource.map(::dispatchSelectedFile)
    val uploadProgress = SingleLiveEvent<UserResponse<*>>()
    val uploadResult = SingleLiveEvent<UserResponse<*>>()
    val validationError = SingleLiveEvent<UserResponse<*>>()
    val submitEnabled = SingleLiveEvent<UserResponse<*>>()
    val retryCount = SingleLiveEvent<UserResponse<*>>()
    val documentType = SingleLiveEvent<UserResponse<*>>()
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
            "something_went_wrong_please_try" to somethingWentWrongValue,
            "please_provide_your_electricity_bill" to electricityBillValue,
            "document_validity_time" to documentValidityValue,
        )
    }

    /**
     * The screen starts with loading cleared until an action sets it.
     */
    init {
        isLoading.setValue(false)
    }
}
