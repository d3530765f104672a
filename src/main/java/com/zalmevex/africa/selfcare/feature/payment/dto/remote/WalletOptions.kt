/*
 * Holds one wallet account's details, mapped by the serialized names. Most fields are mutable
 * vars. When no value is given, valid falls back to false and branchCode to "000".
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

data class WalletOptions(

    @SerializedName("accountType")
    val accountType: String? = null,

    @SerializedName("valid")
    var valid: Boolean = false,

    @SerializedName("accountId")
    var accountId: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("transactionType")
    var transactionType: String? = null,

    @SerializedName("branchCode")
    var branchCode: String? = "000",

    @SerializedName("name")
    var name: String? = null,
)
