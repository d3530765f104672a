/*
 * Keeps the outcome of a delete confirmation dialog, a one-shot event and a selected-item count
 * starting at 0. It also exposes the dialog's cancel and confirm texts as observable holders,
 * which getLabelMap pairs with string resource keys alongside the default and common labels.
 */
package com.zalmevex.africa.selfcare.feature.favourites.viewmodel

import androidx.lifecycle.MutableLiveData
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.strings.StringResourceKeys

/**
 * ViewModel for the delete confirmation dialog.
 */
class DeleteConfirmationViewModel
    constructor(database: AppDatabase?) : HomeViewModel() {

        private val mutableResult = MutableLiveData<Boolean?>()
        val result = mutableResult

        private val mutableEvent = SingleLiveEvent<Void?>()
        val event = mutableEvent

        val selectedCount = ObservableValue<Any?>(0)

        // Lazy, so the holder is created on first access, which getLabelMap triggers. It stays
        // empty until a label is set.
        val cancelAction by lazy {
            ObservableValue(
                ""
            )
        }

        val confirmAction by lazy {
            ObservableValue(
                ""
            )
        }

        // Reading cancelAction and confirmAction here creates both lazy holders, so every call
        // returns the same two instances. The other two entries are read again on each call.
        override fun getLabelMap(): Map<String?, Any?> {
            val map = mapOf(
                StringResourceKeys.resourceKeys[2132017783] to cancelAction,
                StringResourceKeys.resourceKeys[2132017784] to confirmAction,
                StringResourceKeys.resourceKeys[2132017782] to defaultLabel.value,
                StringResourceKeys.resourceKeys[2132017525] to getCommonLabel()
            )
            return map
        }
    }
