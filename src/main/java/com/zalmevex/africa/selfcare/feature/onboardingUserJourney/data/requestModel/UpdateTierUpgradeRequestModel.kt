/*
 * Holds the body of a tier-upgrade request that Gson turns into JSON under the key named in each
 * @SerializedName. Every field is mutable, so callers can fill it in stages before sending.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * With Gson's default settings, null fields are left out of the JSON. If nothing else is set, only
 * isSecondaryId is written, since it defaults to false while isPrimaryId defaults to null.
 */
@Keep
data class UpdateTierUpgradeRequestModel(
    @SerializedName("currentWalletType")
    var currentWalletType: String? = null,
    @SerializedName("faceImage")
    var faceImage: String? = null,
    @SerializedName("isSecondaryId")
    var isSecondaryId: Boolean? = false,
    @SerializedName("kycStatus")
    var kycStatus: String? = null,
    @SerializedName("secondaryIdNumber")
    var secondaryIdNumber : String? = null,
    @SerializedName("secondaryIdType")
    var secondaryIdType : String? = null,
    @SerializedName("sourceOfWealth")
    var sourceOfWealth : String? = null,
    @SerializedName("sourceOfWealthOther")
    var sourceOfWealthOther : String? = null,
    @SerializedName("primaryIdNumber")
    var primaryIdNumber: String? = null,
    @SerializedName("primaryIdType")
    var primaryIdType: String? = null,
    @SerializedName("isPrimaryId")
    var isPrimaryId: Boolean? = null,
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
