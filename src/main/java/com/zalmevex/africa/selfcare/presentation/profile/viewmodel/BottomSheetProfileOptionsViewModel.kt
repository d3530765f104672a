package com.zalmevex.africa.selfcare.presentation.profile.viewmodel

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class BottomSheetProfileOptionsViewModel(
    database: AppDatabase
) : HomeViewModel() {

    val captureEvent =
        SingleLiveEvent<Unit>()

    val pickEvent =
        SingleLiveEvent<Unit>()

    val dismissEvent =
        SingleLiveEvent<Unit>()

    /** Text of the image-capture option; empty until the label map fills it by its key. */
    val toCaptureImageText = ObservableValue<Any?>()

    /** Title and cancel texts of the camera permission dialogs (string resource ids). */
    private val permissionTitleText = ObservableValue<Any?>(R.string.grant_permission)
    private val cancelText = ObservableValue<Any?>(R.string.cancel)

    fun permissionDialogTitle(): ObservableValue<Any?> = permissionTitleText

    fun negativeButtonText(): ObservableValue<Any?> = cancelText

    /** Toast text when no camera app can take the picture (a string resource id). */
    fun cameraErrorMessage(): Any = R.string.failed_to_capture

    /**
     * Maps a label key to the observable that shows its text. This sheet supplies only the
     * image-capture label.
     */
    override fun emptyMap(): Map<String, ObservableValue<Any?>> {
        return mapOf("to_capture_image_we" to toCaptureImageText)
    }
}
