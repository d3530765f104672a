/*
 * Gson-parsed wallet check: a validity flag and an optional customer name.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

/**
 * isValidWallet is false when the key is absent.
 */
data class ValidateWalletDto(
    @SerializedName("isValidWallet") val isValidWallet: Boolean = false,
    @SerializedName("customerName") val customerName: String? = null
)
