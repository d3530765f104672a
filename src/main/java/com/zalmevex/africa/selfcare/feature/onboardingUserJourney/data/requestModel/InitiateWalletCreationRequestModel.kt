package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class InitiateWalletCreationRequestModel(

    @b_2("faceImage")
    var faceImage : String? = null,

    @b_2("idNumber")
    var idNumber :  String? = null,

    @b_2("idType")
    var idType : String? = null,

    @b_2("isPrimaryId")
    var isPrimaryId: Boolean? = null,

    @b_2("msisdn")
    var msisdn: String? = null,

    @b_2("validationSource")
    var validationSource : String? = null,

    @b_2("walletToken")
    var walletToken: String? = null,

    @b_2("walletType")
    var walletType : String? = null,

    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,

    @b_2("sourceOfWealth")
    var sourceOfWealth : String? = null,

    @b_2("currentWalletType")
    var currentWalletType : String? = null,

    @b_2("kycStatus")
    var kycStatus : String? = null,

    @b_2("secondaryIdNumber")
    var secondaryIdNumber : String? = null,

    @b_2("secondaryIdType")
    var secondaryIdType : String? = null,

    @b_2("isSecondaryId")
    var isSecondaryId : Boolean? = null,
)
