package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail

import com.google.gson.annotations.SerializedName as b_2

/**
 * All six banner fields are non-null Strings without defaults; each must be supplied.
 */
data class Emailupdate(
    @b_2("bannerBackgroundColor") val bannerBackgroundColor: String,
    @b_2("bannerButtonBgColor") val bannerButtonBgColor: String,
    @b_2("bannerButtonTitle") val bannerButtonTitle: String,
    @b_2("bannerDescription") val bannerDescription: String,
    @b_2("bannerImage") val bannerImage: String,
    @b_2("bannerTitle") val bannerTitle: String
)
