/*
 * Holds the answer to whether a NIN is already on record, with its ID number, the expected NIN
 * length (11 by default), a terms link and info text.
 */
package com.zalmevex.africa.selfcare.feature.submitNIN.dto

import com.google.gson.annotations.SerializedName

data class ExistingNINDto(
    @SerializedName("isNINExists")
    val isNINExists: Boolean = false,
    @SerializedName("idNumber")
    val idNumber: String? = "",
    @SerializedName("ninLength")
    val ninLength: Int = 11,
    @SerializedName("termsLink")
    val termsLink: String = "",
    @SerializedName("infoText")
    val infoText: String = "",
)
