/*
 * Request body for changing a reminder's nickname and date, found by id and msisdn; no field has a
 * default, so each must be passed, even as null.
 */
package com.zalmevex.africa.selfcare.feature.reminders.model.requestModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class EditReminderRequestModel(
    @SerializedName("x-consumer-txn-id")
    var consumerTxnId: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("msisdn")
    var msisdn: String?,
    @SerializedName("nickName")
    var nickName: String?,
    @SerializedName("reminderDate")
    var reminderDate: String?,
)
