/*
 * Gson request body holding an msisdn and the x-consumer-txn-id value. Both fields default to null
 * and may be left unset.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SendOtpRequestModel(
    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("x-consumer-txn-id")
    var xconsumertxnid: String? = null
)
