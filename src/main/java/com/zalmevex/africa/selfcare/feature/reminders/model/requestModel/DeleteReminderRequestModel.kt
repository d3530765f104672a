/*
 * Request body for deleting a reminder, found by id and msisdn, with the transaction id sent under
 * the hyphenated key x-consumer-txn-id.
 */
package com.zalmevex.africa.selfcare.feature.reminders.model.requestModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DeleteReminderRequestModel(
    @SerializedName("id")
    var id: String?,
    @SerializedName("msisdn")
    var msisdn: String?,
    @SerializedName("x-consumer-txn-id")
    var consumerTxnId: String?,
)
