/*
 * Describes a request body as plain Kotlin data that Gson turns into JSON, with a section of app
 * and device details, a section of personal, address and identity details, and a transaction id at
 * the top level. Callers build it by setting any subset of fields, since every property is
 * nullable, has a null default and is a var. Under Gson's default settings, fields left null are
 * left out of the JSON.
 */
package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResumeWalletRequestModel(
    @SerializedName("userCreation") var userCreation: UserCreation? = null,
    @SerializedName("walletCreation") var walletCreation: WalletCreation? = null,
    @SerializedName("x-consumer-txn-id") var xConsumerTxnId: String? = null
) {
    /**
     * Every field is a String, so numbers such as the build number or resolution go out in
     * whatever text form the caller sets. Several keys are all lowercase, and the annotation must
     * still match them exactly.
     */
    @Keep
    data class UserCreation(
        @SerializedName("appversion") var appversion: String? = null,
        @SerializedName("buildNumber") var buildNumber: String? = null,
        @SerializedName("deviceid") var deviceid: String? = null,
        @SerializedName("carrier") var carrier: String? = null,
        @SerializedName("deviceBrand") var deviceBrand: String? = null,
        @SerializedName("deviceManufacturer") var deviceManufacturer: String? = null,
        @SerializedName("deviceProduct") var deviceProduct: String? = null,
        @SerializedName("deviceip") var deviceip: String? = null,
        @SerializedName("devicetype") var devicetype: String? = null,
        @SerializedName("imei") var imei: String? = null,
        @SerializedName("macAddress") var macAddress: String? = null,
        @SerializedName("osversion") var osversion: String? = null,
        @SerializedName("osystem") var osystem: String? = null,
        @SerializedName("resolution") var resolution: String? = null
    )

    /**
     * The Boolean? flags have three states: true, false, or null, which is left out of the JSON by
     * default. The date of birth and the image are plain strings, so their format is whatever the
     * caller puts in.
     */
    @Keep
    data class WalletCreation(
        @SerializedName("addressLine1") var addressLine1: String? = null,
        @SerializedName("addressLine2") var addressLine2: String? = null,
        @SerializedName("addressLine3") var addressLine3: String? = null,
        @SerializedName("city") var city: String? = null,
        @SerializedName("dob") var dob: String? = null,
        @SerializedName("email") var email: String? = null,
        @SerializedName("existingBvn") var existingBvn: Boolean? = null,
        @SerializedName("existingMaximumWallet") var existingMaximumWallet: String? = null,
        @SerializedName("faceImage") var faceImage: String? = null,
        @SerializedName("firstName") var firstName: String? = null,
        @SerializedName("gender") var gender: String? = null,
        @SerializedName("isDobValidated") var isDobValidated: Boolean? = null,
        @SerializedName("isPrimaryId") var isPrimaryId: Boolean? = null,
        @SerializedName("isSecondaryId") var isSecondaryId: Boolean? = null,
        @SerializedName("lastName") var lastName: String? = null,
        @SerializedName("lga") var lga: String? = null,
        @SerializedName("middleName") var middleName: String? = null,
        @SerializedName("motherMaidenName") var motherMaidenName: String? = null,
        @SerializedName("nationality") var nationality: String? = null,
        @SerializedName("primaryIdNumber") var primaryIdNumber: String? = null,
        @SerializedName("primaryIdType") var primaryIdType: String? = null,
        @SerializedName("processInstanceId") var processInstanceId: String? = null,
        @SerializedName("secondaryIdNumber") var secondaryIdNumber: String? = null,
        @SerializedName("secondaryIdType") var secondaryIdType: String? = null,
        @SerializedName("state") var state: String? = null,
        @SerializedName("walletToken") var walletToken: String? = null,
        @SerializedName("walletType") var walletType: String? = null,
        @SerializedName("currentWalletType") var currentWalletType: String? = null,
        @SerializedName("kycStatus") var kycStatus: String? = null,
        @SerializedName("msisdn") var msisdn: String? = null,
        @SerializedName("emailWithHeading") var emailWithHeading: String? = null,
        @SerializedName("hasEmail") var hasEmail: Boolean? = null,
        @SerializedName("hasSecondaryIdNumber") var hasSecondaryIdNumber: Boolean? = null,
        @SerializedName("sourceOfWealth") var sourceOfWealth: String? = null
    )
}
