package com.zalmevex.africa.selfcare.feature.reminders.viewmodel

import app.resources4.HomeViewModel

/**
 * Holds the reminder date and enabled flag. The date is null and the flag is false until they are
 * set.
 */
class SharedReminderDataViewmodel: HomeViewModel() {

    var reminderDate:String? = null
    var isReminderEnabled:Boolean? = false
    /** Whether the payment was opened from a reminder's e-payment link. */
    var isFromEpayment:Boolean? = false
}
