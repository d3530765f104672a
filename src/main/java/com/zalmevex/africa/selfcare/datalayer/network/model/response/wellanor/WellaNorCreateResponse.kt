/*
 * Defines a Gson-mapped data class for one JSON response body, with each field bound to its JSON
 * key by @SerializedName. The body carries a status, title and message; validation and matching
 * flags; KYC and personal details; limits kept as strings; and the nested WalletCreation,
 * ProfileData and Cta objects. Callers read the parsed object's properties directly. Every field
 * except processInstanceId is a var, so it can be reassigned after parsing.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.local.ProfileData
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and a JSON key that is absent leaves that field at its default. Most fields default to null, so
 * readers must handle null as "not sent". The four presence and complaint flags are non-null and
 * default to false instead. The two deprecated fields still bind to their keys.
 */
data class WellaNorCreateResponse(

    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("message")
    var message: String? = null,

    @SerializedName("isCompleted")
    var isCompleted: Boolean? = null,

    @SerializedName("primaryIdValidated")
    var primaryIdValidated: Boolean? = null,

    @SerializedName("secondaryIdValidated")
    var secondaryIdValidated: Boolean? = null,

    @SerializedName("imageValidationRequired")
    var imageValidationRequired: Boolean? = null,

    @SerializedName("msisdnMatch")
    var msisdnMatch: Boolean? = null,


    @SerializedName("processInstanceId")
    val processInstanceId: String? = null,

    @SerializedName("walletType")
    var walletType: String? = null,

    @SerializedName("kycStatus")
    var kycStatus: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("existingBvn")
    var existingBvn: Boolean? = null,

    @SerializedName("existingMaximumWallet")
    var existingMaximumWallet: String? = null,
    @SerializedName("dailyTransactionLimit")
    var dailyTransactionLimit: String? = null,
    @SerializedName("cumulativeBalanceLimit")
    var cumulativeBalanceLimit: String? = null,

    @SerializedName("walletCreation")
    var walletCreation: WalletCreation? = null,

    @SerializedName("login")
    var login: ProfileData? = null,

    @SerializedName("userBarred")
    var userBarred: Boolean? = null,

    @SerializedName("alleRixPresent")
    var alleRixPresent: Boolean = false,

    @SerializedName("riskDetailsPresent")
    var riskDetailsPresent: Boolean = false,

    @SerializedName("addressDetailsPresent")
    var addressDetailsPresent: Boolean = false,

    @SerializedName("dowJonesComplains")
    var dowJonesComplains: Boolean = false,

    @SerializedName("ctas")
    var ctas: List<Cta>? = null,

    @Deprecated(message = "Old")
    @SerializedName("currentWallet")
    var currentWallet: String? = null,

    @Deprecated(message = "Old")
    @SerializedName("otpVerification")
    var otpVerification: Boolean? = null

)
