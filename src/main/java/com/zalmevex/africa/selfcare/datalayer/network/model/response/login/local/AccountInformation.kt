/*
 * Gson target for account details; every field is nullable and defaults to null, so a missing key
 * reads as null rather than false or zero.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.local

import com.google.gson.annotations.SerializedName

data class AccountInformation(
    @SerializedName("cacheDataInMins") val cacheDataInMins: String? = null,
    @SerializedName("forceUpdate") val forceUpdate: Boolean? = null,
    @SerializedName("getAirtelMoney") val getAirtelMoney: Boolean? = null,
    @SerializedName("lastSSOFetchTime") val lastSSOFetchTime: Long? = null,
    @SerializedName("prePrimary") val prePrimary: Boolean? = null,
    @SerializedName("serviceFirstName") val serviceFirstName: String? = null,
    @SerializedName("serviceLastName") val serviceLastName: String? = null
)
