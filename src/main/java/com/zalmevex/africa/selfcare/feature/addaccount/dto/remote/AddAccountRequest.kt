/*
 * Gson-mapped payload for adding an account, with each property bound to the JSON name in its
 * @SerializedName. Every field is nullable and defaults to null, so an instance can be built with
 * any subset of them; whether nulls are left out of the JSON depends on the Gson configuration.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.dto.remote

import com.google.gson.annotations.SerializedName

data class AddAccountRequest(
        @SerializedName("accountAdditionMode") val accountAdditionMode: String? = null,
        @SerializedName("alternateNumber") val alternateNumber: String? = null,
        @SerializedName("deviceClientId") val deviceClientId: String? = null,
        @SerializedName("emailId") val emailId: String? = null,
        @SerializedName("isRegistered") val isRegistered: Boolean? = null,
        @SerializedName("lineType") val lineType: String? = null,
        @SerializedName("nickName") val nickName: String? = null,
        @SerializedName("otp") val otp: String? = null,
        @SerializedName("product") val product: String? = null,
        @SerializedName("siNumber") val siNumber: String? = null,
        @SerializedName("simSerial") val simSerial: String? = null
)
