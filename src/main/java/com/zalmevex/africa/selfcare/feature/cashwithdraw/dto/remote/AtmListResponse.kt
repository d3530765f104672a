/*
 * Gson fills atmList from the "atmList" JSON field; it stays null when that field is absent.
 */
package com.zalmevex.africa.selfcare.feature.cashwithdraw.dto.remote

import com.google.gson.annotations.SerializedName

data class AtmListResponse(

    @SerializedName("atmList")
    val atmList: List<ATMItem>? = null
)
