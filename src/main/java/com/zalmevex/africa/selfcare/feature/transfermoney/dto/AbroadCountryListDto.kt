/*
 * Wraps the countryList JSON array of AbroadCountry entries, null when absent.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class AbroadCountryListDto(
    @SerializedName("countryList") val countryList: List<AbroadCountry>? = null
)
