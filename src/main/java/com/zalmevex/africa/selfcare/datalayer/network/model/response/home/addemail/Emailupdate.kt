/*
 * Holds six banner strings that Gson reads from emailupdate. The types are non-null, but Gson sets
 * fields by reflection, so a missing key still leaves a field null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail

import com.google.gson.annotations.SerializedName

data class Emailupdate(
    @SerializedName("bannerBackgroundColor") val bannerBackgroundColor: String,
    @SerializedName("bannerButtonBgColor") val bannerButtonBgColor: String,
    @SerializedName("bannerButtonTitle") val bannerButtonTitle: String,
    @SerializedName("bannerDescription") val bannerDescription: String,
    @SerializedName("bannerImage") val bannerImage: String,
    @SerializedName("bannerTitle") val bannerTitle: String
)
