/*
 * Request body for listing reminders, with maxLimit sent as a string and devicePayload as a nested
 * string-to-string map; every field defaults to null.
 */
package com.zalmevex.africa.selfcare.feature.reminders.model.requestModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FetchReminderListRequestModel(
    @SerializedName("maxLimit")
    var maxLimit: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("x-consumer-txn-id")
    var xconsumertxnid: String? = null,
    @SerializedName("devicePayload")
    var devicePayload: Map<String, String>? = null,

)
