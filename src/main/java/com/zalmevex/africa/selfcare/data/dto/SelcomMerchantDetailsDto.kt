/*
 * Maps the fullName, tillNo, extra and msisdn keys to strings through Gson, each with an
 * empty-string default.
 */
package com.zalmevex.africa.selfcare.data.dto

import com.google.gson.annotations.SerializedName

data class SelcomMerchantDetailsDto(
    @SerializedName("fullName")
    var fullName: String = "",

    @SerializedName("tillNo")
    val tillNo: String = "",

    @SerializedName("extra")
    val extra: String = "",

    @SerializedName("msisdn")
    val msisdn: String = ""
)
