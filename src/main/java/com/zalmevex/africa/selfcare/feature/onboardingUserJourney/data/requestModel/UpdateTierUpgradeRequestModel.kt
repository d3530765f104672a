package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class UpdateTierUpgradeRequestModel(
    @b_2("currentWalletType")
    var currentWalletType: String? = null,
    @b_2("faceImage")
    var faceImage: String? = null,
    @b_2("isSecondaryId")
    var isSecondaryId: Boolean? = false,
    @b_2("kycStatus")
    var kycStatus: String? = null,
    @b_2("secondaryIdNumber")
    var secondaryIdNumber : String? = null,
    @b_2("secondaryIdType")
    var secondaryIdType : String? = null,
    @b_2("sourceOfWealth")
    var sourceOfWealth : String? = null,
    @b_2("sourceOfWealthOther")
    var sourceOfWealthOther : String? = null,
    @b_2("primaryIdNumber")
    var primaryIdNumber: String? = null,
    @b_2("primaryIdType")
    var primaryIdType: String? = null,
    @b_2("isPrimaryId")
    var isPrimaryId: Boolean? = null,
    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
