/*
 * Carries one denomination that Gson fills from JSON by key; value is kept as text while amt is an
 * integer.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class Denomination(
    @field:SerializedName(value = "value") var value: String = "",
    @field:SerializedName(value = "proposition") var proposition: String = "",
    @field:SerializedName(value = "uri") var uri: String = "",
    @field:SerializedName(value = "amt") var amt: Int = 0,
    @field:SerializedName(value = "currency") var currency: String = ""
)
