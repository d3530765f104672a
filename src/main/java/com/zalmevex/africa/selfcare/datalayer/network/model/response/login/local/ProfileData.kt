/*
 * Holds the login profile that Gson reads from JSON, with each property filled from the key named
 * in its SerializedName annotation. The nested Account and Wallet objects are read the same way.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.local

import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.Wallet
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing key, or a construction with no
 * arguments, leaves it null. Callers must null-check, including each entry of currencyList.
 */
data class ProfileData(
    @SerializedName("account")
    val account: Account? = null,
    @SerializedName("clientDeviceId")
    val clientDeviceId: String? = null,
    @SerializedName("currencyList")
    val currencyList: List<String?>? = null,
    @SerializedName("dynamicToken")
    val dynamicToken: String? = null,
    @SerializedName("isNewUser")
    val isNewUser: Boolean? = null,
    @SerializedName("isPureOttUser")
    val isPureOttUser: Boolean? = null,
    @SerializedName("lob")
    val lob: String? = null,
    @SerializedName("showReferral")
    val showReferral: Boolean? = null,
    @SerializedName("siNumber")
    val siNumber: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("wallet")
    val wallet: Wallet? = null,
    @SerializedName("kycStatus")
    val kycStatus: String? = null
)
