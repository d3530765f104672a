/*
 * Request body for wallet creation, holding face image, ID, msisdn and wallet details, serialized
 * by Gson under the @SerializedName keys. The key x-consumer-txn-id is not a valid Kotlin name, so
 * its property is xConsumerTxnId.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class InitiateWalletCreationRequestModel(

    @SerializedName("faceImage")
    var faceImage : String? = null,

    @SerializedName("idNumber")
    var idNumber :  String? = null,

    @SerializedName("idType")
    var idType : String? = null,

    @SerializedName("isPrimaryId")
    var isPrimaryId: Boolean? = null,

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("validationSource")
    var validationSource : String? = null,

    @SerializedName("walletToken")
    var walletToken: String? = null,

    @SerializedName("walletType")
    var walletType : String? = null,

    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,

    @SerializedName("sourceOfWealth")
    var sourceOfWealth : String? = null,

    @SerializedName("currentWalletType")
    var currentWalletType : String? = null,

    @SerializedName("kycStatus")
    var kycStatus : String? = null,

    @SerializedName("secondaryIdNumber")
    var secondaryIdNumber : String? = null,

    @SerializedName("secondaryIdType")
    var secondaryIdType : String? = null,

    @SerializedName("isSecondaryId")
    var isSecondaryId : Boolean? = null,
)
