package com.zalmevex.africa.selfcare.feature.reminders.model.requestModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Every field is nullable with no default, so callers must pass each one.
 */
@Keep
data class EditReminderRequestModel(
    @b_2("x-consumer-txn-id")
    var consumerTxnId: String?,
    @b_2("id")
    var id: String?,
    @b_2("msisdn")
    var msisdn: String?,
    @b_2("nickName")
    var nickName: String?,
    @b_2("reminderDate")
    var reminderDate: String?,
)
