package com.zalmevex.africa.selfcare.presentation.home.viewmodel

import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.resources4.HomeViewModel

/**
 * Holds only the home-enabled flag, which starts true. It has no string fields to fill.
 */
class NewHomeActivityViewModel(
    database: AppDatabase
) : HomeViewModel() {

    val isHomeEnabled = ObservableValue(true)

    /** Title shown with the screen's connection-error state; errorMessage holds its text. */
    val errorTitle: ObservableValue<Any?> = ObservableValue()

    override fun emptyMap(): Map<String, ObservableValue<String>> {
        return kotlin.collections.emptyMap()
    }

}
