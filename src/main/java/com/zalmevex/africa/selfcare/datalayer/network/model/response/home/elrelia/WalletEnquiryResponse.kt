/*
 * Holds a wallet enquiry result parsed from JSON by Gson, with each property bound to the key in
 * its SerializedName annotation rather than to its Kotlin name. One class carries status, KYC and
 * ID validation flags, personal details, limits, call-to-action entries, missing-field entries and
 * error or pop-up data, so each caller reads only the keys it needs. Every property is either
 * nullable or given a default, so a response that leaves out a key still parses.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use. Keys missing from the JSON then keep their defaults: ctas stays an empty list, and
 * isSourceOfWealthMissing, isShowPopUp and showPopUp stay false instead of null. The var
 * properties, from applicationStatus to applicationid, can be reassigned after parsing, while the
 * rest are fixed. The two limit fields are Int, so a fractional or out-of-range number such as 1.5
 * makes Gson fail the whole parse instead of rounding it.
 */
data class WalletEnquiryResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("primaryIdValidated") val primaryIdValidated: Boolean? = null,
    @SerializedName("secondaryIdValidated") val secondaryIdValidated: Boolean? = null,
    @SerializedName("kycStatus") val kycStatus: String? = null,
    @SerializedName("currentWalletType") val currentWalletType: String? = null,
    @SerializedName("primaryIdNumber") val primaryIdNumber: String? = null,
    @SerializedName("primaryIdType") val primaryIdType: String? = null,
    @SerializedName("secondaryIdNumber") val secondaryIdNumber: String? = null,
    @SerializedName("secondaryIdType") val secondaryIdType: String? = null,
    @SerializedName("caseManagement") val caseManagement: Boolean? = null,
    @SerializedName("faceImage") val faceImage: String? = null,
    @SerializedName("walletToken") val walletToken: String? = null,
    @SerializedName("applicationStatus") var applicationStatus: String? = null,
    @SerializedName("rejectionReason") var rejectionReason: String? = null,
    @SerializedName("isSourceOfWealthMissing") var isSourceOfWealthMissing: Boolean? = false,
    @SerializedName("sourceOfWealth") var sourceOfWealth: String? = null,
    @SerializedName("sourceOfWealthOther") var sourceOfWealthOther: String? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("msisdn") var msisdn: String? = null,
    @SerializedName("submissionStatus") var submissionStatus: String? = null,
    @SerializedName("nationality") var nationality: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("middleName") var middleName: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("ctas") var ctas: List<Cta> = emptyList(),
    @SerializedName("applicationid") var applicationid: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("processInstanceId") val processInstanceId: String? = null,
    @SerializedName("isCompleted") val isCompleted: Boolean? = null,
    @SerializedName("cumulativeBalanceLimit") val cumulativeBalanceLimit: Int? = null,
    @SerializedName("dailyTransactionLimit") val dailyTransactionLimit: Int? = null,
    @SerializedName("walletType") val walletType: String? = null,
    @SerializedName("upgradePossible") val upgradePossible: Boolean? = null,
    @SerializedName("taskName") val taskName: String? = null,

    @SerializedName("prevWalletType") val prevWalletType: String? = null,
    @SerializedName("dowJonesComplains") val dowJonesComplains: Boolean? = null,
    @SerializedName("title")val title: String? = null,
    @SerializedName("isPhotoRetry")val isPhotoRetry: Boolean? = null,
    @SerializedName("errorType")val errorType: String? = null,
    @SerializedName("validationLimitReached")val validationLimitReached: Boolean? = null,
    @SerializedName("missingFields")val missingFields: List<MissingFields>? = null,
    @SerializedName("isShowPopUp") val isShowPopUp: Boolean? = false,
    @SerializedName("showPopUp") val showPopUp: Boolean? = false,
    @SerializedName("errorMsg") val errorMsg: String? = null,

)
