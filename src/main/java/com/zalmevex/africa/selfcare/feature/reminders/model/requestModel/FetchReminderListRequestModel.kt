package com.zalmevex.africa.selfcare.feature.reminders.model.requestModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * All fields default to null. maxLimit is sent as text, and devicePayload as a nested map.
 */
@Keep
data class FetchReminderListRequestModel(
    @b_2("maxLimit")
    var maxLimit: String? = null,
    @b_2("msisdn")
    var msisdn: String? = null,
    @b_2("x-consumer-txn-id")
    var xconsumertxnid: String? = null,
    @b_2("devicePayload")
    var devicePayload: Map<String, String>? = null,

)
