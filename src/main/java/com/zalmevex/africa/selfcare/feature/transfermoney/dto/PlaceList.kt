/*
 * Gson response wrapper holding two nullable lists of PlaceData, read from countryList and
 * stateList.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class PlaceList(

    @SerializedName("countryList") val countryList: List<PlaceData>? = null,
    @SerializedName("stateList") val stateList: List<PlaceData>? = null

)
