package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is a nullable var defaulting to null, so any subset can be passed by name and the
 * rest filled in later. Nullable Booleans keep "not set" (null) apart from false. Each annotation
 * repeats its property's name as a string, and renaming a property leaves that string unchanged.
 * Entries marked Deprecated("Old") are still constructor parameters, and using them raises
 * deprecation warnings. As a data class, equals, hashCode, copy and toString cover every property,
 * so toString prints values such as idNumber and faceImage.
 */
data class WellaNorCreateRequest(
    @b_2("walletToken")
    var walletToken: String? = null,

    @b_2("firstName")
    var firstName: String? = null,

    @b_2("lastName")
    var lastName: String? = null,

    @b_2("gender")
    var gender: String? = null,

    @b_2("dob")
    var dob: String? = null,

    @b_2("motherMaidenName")
    var motherMaidenName: String? = null,

    @b_2("email")
    var email: String? = null,

    @b_2("userId")
    var userId: String? = null,

    @b_2("mnoType")
    var mnoType: String? = null,

    @b_2("msisdn")
    var msisdn: String? = null,

    @b_2("nationality")
    var nationality: String? = null,

    @b_2("vninNumber")
    var vninNumber: String? = null,

    @b_2("validationTime")
    var validationTime: String? = null,

    @b_2("validationSource")
    var validationSource: String? = null,

    @b_2("idType")
    var idType: String? = null,

    @b_2("idNumber")
    var idNumber: String? = null,

    @b_2("isPrimaryId")
    var isPrimaryId: Boolean? = null,

    @b_2("primaryIdType")
    var primaryIdType: String? = null,

    @b_2("primaryIdNumber")
    var primaryIdNumber: String? = null,

    @b_2("isSecondaryId")
    var isSecondaryId: Boolean? = null,

    @b_2("secondaryIdType")
    var secondaryIdType: String? = null,

    @b_2("secondaryIdNumber")
    var secondaryIdNumber: String? = null,

    @b_2("walletType")
    var walletType: String? = null,

    @b_2("isDobValidated")
    var isDobValidated: Boolean? = null,

    @b_2("faceImage")
    var faceImage: String? = null,

    @b_2("primaryIdTypeResourceFront")
    var primaryIdTypeResourceFront: String? = null,

    @b_2("primaryIdTypeResourceBack")
    var primaryIdTypeResourceBack: String? = null,

    @b_2("addressProofResource1")
    var addressProofResource1: String? = null,

    @b_2("processInstanceId")
    var processInstanceId: String? = null,

    @b_2("existingBvn")
    var existingBvn: Boolean? = null,

    @b_2("existingMaximumWallet")
    var existingMaximumWallet: String? = null,

    @b_2("addressLine1")
    var addressLine1: String? = null,

    @b_2("addressLine2")
    var addressLine2: String? = null,

    @b_2("addressLine3")
    var addressLine3: String? = null,

    @b_2("state")
    var state: String? = null,

    @b_2("city")
    var city: String? = null,

    @b_2("lga")
    var lga: String? = null,

    @b_2("kinFirstName")
    var kinFirstName: String? = null,

    @b_2("kinLastName")
    var kinLastName: String? = null,

    @b_2("kinMsisdn")
    var kinMsisdn: String? = null,

    @b_2("sourceOfWealth")
    var sourceOfWealth: String? = null,

    @b_2("natureOfBusiness")
    var natureOfBusiness: String? = null,

    @Deprecated("Old")
    @b_2("isBvnProvided")
    var isBvnProvided: Boolean? = null,

    @Deprecated("Old")
    @b_2("bvnNumber")
    var bvnNumber: String? = null,

    @Deprecated("Old")
    @b_2("otp")
    var otp: String? = null,

    @Deprecated("Old")
    @b_2("town")
    var town: String? = null,

    @Deprecated("Old")
    @b_2("addressProofImage")
    var addressProofImage: String? = null,
)
