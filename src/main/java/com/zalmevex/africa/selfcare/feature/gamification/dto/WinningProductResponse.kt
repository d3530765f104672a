/*
 * Gson-parsed reply naming the winning product code and a status flag, both nullable.
 */
package com.zalmevex.africa.selfcare.feature.gamification.dto

import com.google.gson.annotations.SerializedName

data class WinningProductResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("productCode")
    val productCode: String? = null
)
