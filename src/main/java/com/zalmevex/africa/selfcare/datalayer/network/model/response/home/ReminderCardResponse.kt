/*
 * Mutable data holder that bundles a PaymentReminderUIModel list with edit, save, delete and
 * loading flags, a nickname, selected index and date, and an error message.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home

/**
 * Every property is nullable and has a default, so a no-argument call gives an empty list, index
 * 0, saving enabled and all other flags false.
 */
data class ReminderCardResponse(
    var reminderCardList: ArrayList<PaymentReminderUIModel>? = arrayListOf(),
    var isOpenEditDialog: Boolean? = false,
    var isReminderTobeSaved: Boolean? = false,
    var nickName: String? = null,
    var selectedIndex: Int? = 0,
    var isDeleteReminder: Boolean? = false,
    var isReminderDateEdit: Boolean? = false,
    var selectedDate: String? = null,
    var isLoading: Boolean? = false,
    var isSaveButtonEnabled: Boolean? = true,
    var errorMessage : String ?= ""
)
