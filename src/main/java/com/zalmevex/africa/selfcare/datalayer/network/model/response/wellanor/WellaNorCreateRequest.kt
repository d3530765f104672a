/*
 * Describes the JSON body of a create call. Each property maps to the JSON key named in its
 * @SerializedName, which here matches the property name. Every property is a nullable var that
 * defaults to null, so an instance can start empty and be filled step by step as values become
 * known. Gson skips null fields when it writes JSON unless the Gson instance is set to serialize
 * nulls, so an unset property is normally left out of the body. The Boolean flags are nullable
 * too, so "not set" stays distinct from false.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class WellaNorCreateRequest(
    @SerializedName("walletToken")
    var walletToken: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("dob")
    var dob: String? = null,

    @SerializedName("motherMaidenName")
    var motherMaidenName: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("mnoType")
    var mnoType: String? = null,

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("nationality")
    var nationality: String? = null,

    @SerializedName("vninNumber")
    var vninNumber: String? = null,

    @SerializedName("validationTime")
    var validationTime: String? = null,

    @SerializedName("validationSource")
    var validationSource: String? = null,

    @SerializedName("idType")
    var idType: String? = null,

    @SerializedName("idNumber")
    var idNumber: String? = null,

    @SerializedName("isPrimaryId")
    var isPrimaryId: Boolean? = null,

    @SerializedName("primaryIdType")
    var primaryIdType: String? = null,

    @SerializedName("primaryIdNumber")
    var primaryIdNumber: String? = null,

    @SerializedName("isSecondaryId")
    var isSecondaryId: Boolean? = null,

    @SerializedName("secondaryIdType")
    var secondaryIdType: String? = null,

    @SerializedName("secondaryIdNumber")
    var secondaryIdNumber: String? = null,

    @SerializedName("walletType")
    var walletType: String? = null,

    @SerializedName("isDobValidated")
    var isDobValidated: Boolean? = null,

    @SerializedName("faceImage")
    var faceImage: String? = null,

    @SerializedName("primaryIdTypeResourceFront")
    var primaryIdTypeResourceFront: String? = null,

    @SerializedName("primaryIdTypeResourceBack")
    var primaryIdTypeResourceBack: String? = null,

    @SerializedName("addressProofResource1")
    var addressProofResource1: String? = null,

    @SerializedName("processInstanceId")
    var processInstanceId: String? = null,

    @SerializedName("existingBvn")
    var existingBvn: Boolean? = null,

    @SerializedName("existingMaximumWallet")
    var existingMaximumWallet: String? = null,

    @SerializedName("addressLine1")
    var addressLine1: String? = null,

    @SerializedName("addressLine2")
    var addressLine2: String? = null,

    @SerializedName("addressLine3")
    var addressLine3: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("lga")
    var lga: String? = null,

    @SerializedName("kinFirstName")
    var kinFirstName: String? = null,

    @SerializedName("kinLastName")
    var kinLastName: String? = null,

    @SerializedName("kinMsisdn")
    var kinMsisdn: String? = null,

    @SerializedName("sourceOfWealth")
    var sourceOfWealth: String? = null,

    @SerializedName("natureOfBusiness")
    var natureOfBusiness: String? = null,

    @Deprecated("Old")
    @SerializedName("isBvnProvided")
    var isBvnProvided: Boolean? = null,

    @Deprecated("Old")
    @SerializedName("bvnNumber")
    var bvnNumber: String? = null,

    @Deprecated("Old")
    @SerializedName("otp")
    var otp: String? = null,

    @Deprecated("Old")
    @SerializedName("town")
    var town: String? = null,

    @Deprecated("Old")
    @SerializedName("addressProofImage")
    var addressProofImage: String? = null,
)
