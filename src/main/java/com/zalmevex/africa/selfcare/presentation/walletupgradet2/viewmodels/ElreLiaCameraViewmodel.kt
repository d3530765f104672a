/*
 * Holds state for the face-photo step of the wallet upgrade: the captured photo's Uri and path,
 * observable hint, error and upload fields, and event streams the screen reacts to. Two of those
 * streams feed mapped LiveData through ResultStateCallback. emptyMap supplies the screen's texts,
 * keyed by string names.
 */
package com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels

import androidx.lifecycle.map
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.addmoney.flow.ResultStateCallback
import app.purchase.LazyStringFactory
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class ElreLiaCameraViewmodel(
        database: AppDatabase
) : HomeViewModel() {

    /**
     * Each label is built on its first read, which emptyMap triggers; later reads reuse the cached
     * value.
     */
    private val ralriLioLabel by lazy(LazyStringFactory(18))
    private val livePhotoPromptLabel by lazy(LazyStringFactory(19))

    var photoUri: Uri? = null
    var filePath: String? = null
    val cameraResult = SingleLiveEvent<Uri>()

    val hintText = ObservableValue("")
    val updateEvents = SingleLiveEvent<Any>()
    val updateState = updateEvents.map(ResultStateCallback(this, 25))
    val sessionEvents = MutableLiveData<Any>()
    /**
     * sessionEvents is a plain MutableLiveData, which keeps its last value, so a new observer of
     * sessionState receives the latest mapped value as soon as it subscribes.
     */
    val sessionState = sessionEvents.map(ResultStateCallback(this, 24))
    val shareEvents = SingleLiveEvent<Any>()
    val retryEvents = SingleLiveEvent<Any>()
    val cameraDismissEvents = SingleLiveEvent<Any>()
    val errorEvents = SingleLiveEvent<Any>()
    val cameraNavigationEvents = SingleLiveEvent<Any>()

    /** Face check results: the rejection message is shown while errorVisible is true. */
    val errorVisible = ObservableValue(false)
    /** Id of the uploaded photo, sent with the wallet update. */
    val uploadedResourceId = ObservableValue<Any?>()
    /** The call-to-action screens sent when the face check needs more review. */
    val ctaEvent = SingleLiveEvent<Any?>()

    init {
        // Starts with loading off, so no progress is shown until a request sets it.
        loading.set(false)
    }

    /**
     * successMessage() and defaultErrorMessage() are called again each time the map is built,
     * while the two labels come from their lazy cache.
     */
    override fun emptyMap(): Map<String, Any?> {
        return mapOf(
                "facial_verification" to ralriLioLabel,
                "please_provide_your_live_face_photo" to livePhotoPromptLabel,
                "wallet_update_success_message" to successMessage(),
                "something_went_wrong_please_try" to defaultErrorMessage()
        )
    }

}
