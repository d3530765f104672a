/*
 * Wraps the masterData list; both the list and its entries may be null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class MasterDataResponse(

    @SerializedName("masterData")
    val masterData: List<MasterData?>? = null
)
