/*
 * Carries one account's options, filled by Gson from the JSON keys named in each @SerializedName
 * annotation.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

/**
 * Only accountType is read-only; every other field is a var, and each defaults to null or false.
 */
data class AccountOptions(
    @SerializedName("accountType") val accountType: String? = null,
    @SerializedName("valid") var valid: Boolean = false,
    @SerializedName("accountId") var accountId: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("transactionType") var transactionType: String? = null,
    @SerializedName("branchCode") var branchCode: String? = null,
    @SerializedName("name") var name: String? = null
) {


}
