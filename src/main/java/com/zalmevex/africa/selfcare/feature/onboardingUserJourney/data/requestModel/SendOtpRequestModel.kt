package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Both fields default to null, so an empty request can be built.
 */
@Keep
data class SendOtpRequestModel(
    @b_2("msisdn")
    var msisdn: String? = null,

    @b_2("x-consumer-txn-id")
    var xconsumertxnid: String? = null
)
