/*
 * Carries one bundle offer that Gson builds from JSON by key; amt is read as an integer.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON leave empty strings and zero.
 */
data class BundleOffer(
    @field:SerializedName(value = "validity") var validity: String = "",
    @field:SerializedName(value = "proposition") var proposition: String = "",
    @field:SerializedName(value = "uri") var uri: String = "",
    @field:SerializedName(value = "amt") var amt: Int = 0,
    @field:SerializedName(value = "offer") var offer: String = "",
    @field:SerializedName(value = "currency") var currency: String = ""
)
