package com.zalmevex.africa.selfcare.feature.reminders.model.requestModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * consumerTxnId is serialized under the hyphenated key x-consumer-txn-id.
 */
@Keep
data class DeleteReminderRequestModel(
    @b_2("id")
    var id: String?,
    @b_2("msisdn")
    var msisdn: String?,
    @b_2("x-consumer-txn-id")
    var consumerTxnId: String?,
)
