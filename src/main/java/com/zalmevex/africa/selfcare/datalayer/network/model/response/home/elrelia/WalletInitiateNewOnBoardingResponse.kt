/*
 * Holds the wallet onboarding reply as Gson maps it from JSON, with each key bound by its
 * SerializedName to one property. It carries the applicant's identity details, wallet limits and
 * type, workflow flags, follow-up actions and error fields in one flat object. Calls to action
 * reuse the Cta type nested in InitiateWalletCreationResponseModel.Data, so both models share the
 * same item shape.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.InitiateWalletCreationResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can start from it and leave any key missing from the JSON at its default: null for most fields,
 * an empty list for ctas, and false for isShowPopUp and showPopUp. Properties declared with var,
 * such as the identity fields and sourceOfWealth, can be reassigned after parsing, while val ones
 * stay as received. The two limits are Int, so a JSON number outside Int range makes parsing fail
 * rather than being clamped.
 */
data class WalletInitiateNewOnBoardingResponse(
    @SerializedName("applicationStatus")
    var applicationStatus: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("walletToken")
    var walletToken: String? = null,
    @SerializedName("submissionStatus")
    var submissionStatus: String? = null,
    @SerializedName("nationality")
    var nationality: String? = null,
    @SerializedName("primaryIdNumber")
    var primaryIdNumber: String? = null,
    @SerializedName("primaryIdType")
    var primaryIdType: String? = null,
    @SerializedName("secondaryIdNumber")
    var secondaryIdNumber: String? = null,
    @SerializedName("secondaryIdType")
    var secondaryIdType: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("middleName")
    var middleName: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("faceImage")
    var faceImage: String? = null,
    @SerializedName("ctas")
    var ctas: List<InitiateWalletCreationResponseModel.Data.Cta> = emptyList(),
    @SerializedName("applicationid")
    var applicationid: String? = null,
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("processInstanceId")
    val processInstanceId: String? = null,
    @SerializedName("isCompleted")
    val isCompleted: Boolean? = null,
    @SerializedName("cumulativeBalanceLimit")
    val cumulativeBalanceLimit: Int? = null,
    @SerializedName("dailyTransactionLimit")
    val dailyTransactionLimit: Int? = null,
    @SerializedName("walletType")
    val walletType: String? = null,
    @SerializedName("upgradePossible")
    val upgradePossible: Boolean? = null,
    @SerializedName("kycStatus")
    val kycStatus: String? = null,
    @SerializedName("sourceOfWealth")
    var sourceOfWealth: String? = null,
    @SerializedName("sourceOfWealthOther")
    var sourceOfWealthOther: String? = null,
    @SerializedName("taskName")
    val taskName: String? = null,
    @SerializedName("prevWalletType")
    val prevWalletType: String? = null,
    @SerializedName("currentWalletType")
    val currentWalletType: String? = null,
    @SerializedName("dowJonesComplains")
    val dowJonesComplains: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("caseManagement")
    val caseManagement: Boolean? = null,
    @SerializedName("isPhotoRetry")
    val isPhotoRetry: Boolean? = null,
    @SerializedName("errorType")
    val errorType: String? = null,
    @SerializedName("validationLimitReached")
    val validationLimitReached: Boolean? = null,
    @SerializedName("missingFields")
    val missingFields: List<MissingFields>? = null,
    @SerializedName("isShowPopUp")
    val isShowPopUp: Boolean? = false,
    @SerializedName("showPopUp")
    val showPopUp: Boolean? = false,
    @SerializedName("errorMsg")
    val errorMsg: String? = null
)
