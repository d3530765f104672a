/*
 * Carries an image upload request whose JSON keys come from the @SerializedName values, including
 * the hyphenated transaction id key.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class UploadImageRequestModel(
    @SerializedName("bn")
    var bn: String? = null,
    @SerializedName("dc")
    var dc: String? = null,
    @SerializedName("doc")
    var doc: String? = null,
    @SerializedName("fileName")
    var fileName: String? = null,
    @SerializedName("walletToken")
    var walletToken :String? = null,
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
