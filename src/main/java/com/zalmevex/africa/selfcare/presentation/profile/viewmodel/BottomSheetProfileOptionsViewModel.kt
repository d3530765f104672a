package com.zalmevex.africa.selfcare.presentation.profile.viewmodel

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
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

    /**
     * Maps a label key to the observable that shows its text. This sheet supplies only the
     * image-capture label.
     */
    override fun emptyMap(): Map<String, ObservableValue<Any?>> {
        return mapOf("to_capture_image_we" to toCaptureImageText)
    }
}
