/*
 * Maps the server's reply to an OTP verification onto one Gson-bound data class that callers read
 * after login. Each JSON key is bound by its @SerializedName, and every property is a mutable var,
 * so callers can change fields after parsing. Most properties are nullable and default to null, so
 * a missing key cannot be told apart from a key sent as null. The nested kycData, wallet and ctas
 * fields carry structured sub-objects rather than flat values.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, and keys absent from the JSON then keep their defaults. Only three fields start
 * non-null: wallet as a fresh Wallet(), currencyList as an empty list, and dowJonesComplains as
 * false. The siNumber field accepts either "siNumber" or "msisdn" from the JSON, so both spellings
 * fill the same property.
 */
data class VerifyOTPResponse(
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("statusCode") var statusCode: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("userCreationError") var userCreationError: Boolean? = null,
    @SerializedName("isAccountSet") var isAccountSet: Boolean? = null,
    @SerializedName("submissionStatus") var submissionStatus: String? = null,
    @SerializedName("isNewUser") var isNewUser: Boolean? = null,
    @SerializedName("siNumber", alternate = ["msisdn"]) var siNumber: String? = null,
    @SerializedName("walletToken") var walletToken: String? = null,
    @SerializedName("clientDeviceId") var clientDeviceId: String? = null,
    @SerializedName("isAirtelUser") var isAirtelUser: Boolean? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("accessToken") var accessToken: String? = null,
    @SerializedName("dynamicToken") var dynamicToken: String? = null,
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("showReferral") var showReferral: Boolean? = null,
    @SerializedName("lob") var lob: String? = null,
    @SerializedName("kycData") var kycData: KycData? = null,
    @SerializedName("wallet") var wallet: Wallet? = Wallet(),
    @SerializedName("currencyList") var currencyList: ArrayList<String> = arrayListOf(),
    @SerializedName("isAppPinSet") var isAppPinSet: Boolean? = null,
    @SerializedName("dowJonesComplains") var dowJonesComplains:Boolean=false,
    @SerializedName("isBvnNinValidated") var isBvnNinValidated: Boolean? = null,
    @SerializedName("mnoType") var mnoType: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("nationality") var nationality: String? = null,
  @SerializedName("vninNumber") var vninNumber: String? = null,
    @SerializedName("validationSource") var validationSource: String? = null,
    @SerializedName("validationTime") var validationTime: String? = null,
    @SerializedName("idNumber") var idNumber: String? = null,
    @SerializedName("ctas") var ctas: List<Cta>? = null,
    @SerializedName("isAccountCreated") var isAccountCreated: Boolean? = null,
    @SerializedName("isUsernamePasswordSet") var isUsernamePasswordSet: Boolean? = null,
    @SerializedName("isAkycFlow") var isAkycFlow: Boolean? = null,
    @SerializedName("applicationStatus") var applicationStatus: String? = null,
    @SerializedName("customerId") var customerId: String? = null,


)
