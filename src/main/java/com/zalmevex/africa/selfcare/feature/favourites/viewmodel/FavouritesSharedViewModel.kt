package com.zalmevex.africa.selfcare.feature.favourites.viewmodel

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R

/** ViewModel shared across the Favourites screens. */
class FavouritesSharedViewModel constructor() : HomeViewModel() {
    val sharedEvent = SingleLiveEvent<Any?>()

    /** Title of the tab shown; the favourites screen copies each one to its toolbar. */
    val events = SingleLiveEvent<Any>()

    /**
     * Star projections let callers read these fields but not store typed values through them.
     */
    val event: SingleLiveEvent<*> = SingleLiveEvent<Any>()

    /** Title and message of the screen's error dialog. */
    val errorTitle = ObservableValue<Any?>(R.string.something_went_wrong)
    val errorText = ObservableValue<Any?>(R.string.something_went_wrong_please_try)

    val selectedCount: ObservableValue<Any?> = ObservableValue(0)

    val navigationEvent = SingleLiveEvent<Any?>()
}
