package com.zalmevex.africa.selfcare.feature.favourites.viewmodel

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue

/** ViewModel shared across the Favourites screens. */
class FavouritesSharedViewModel constructor() : HomeViewModel() {
    val sharedEvent = SingleLiveEvent<Any?>()

    /**
     * Star projections let callers read these fields but not store typed values through them.
     */
    val events: ObservableList<*> = ObservableList<Any>()
    val event: SingleLiveEvent<*> = SingleLiveEvent<Any>()

    val selectedCount: ObservableValue<*> = ObservableValue(0)

    val navigationEvent = SingleLiveEvent<Any?>()
}
