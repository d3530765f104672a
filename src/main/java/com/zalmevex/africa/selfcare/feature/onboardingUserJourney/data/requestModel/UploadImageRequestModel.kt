package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class UploadImageRequestModel(
    @b_2("bn")
    var bn: String? = null,
    @b_2("dc")
    var dc: String? = null,
    @b_2("doc")
    var doc: String? = null,
    @b_2("fileName")
    var fileName: String? = null,
    @b_2("walletToken")
    var walletToken :String? = null,
    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
