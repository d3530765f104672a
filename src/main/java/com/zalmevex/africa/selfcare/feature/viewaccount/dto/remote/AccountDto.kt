/*
 * Gson model for one account entry. Every field is a nullable String defaulting to null, so
 * readers must handle absent values.
 */
package com.zalmevex.africa.selfcare.feature.viewaccount.dto.remote

import com.google.gson.annotations.SerializedName

data class AccountDto(
    @SerializedName("accountType")
    val accountType: String? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("kycType")
    val kycType: String? = null,
    @SerializedName("lineType")
    val lineType: String? = null,
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("nickName")
    val nickName: String? = null,
    @SerializedName("product")
    val product: String? = null,
)
