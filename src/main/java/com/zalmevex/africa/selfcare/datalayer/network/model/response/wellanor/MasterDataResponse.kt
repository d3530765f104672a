package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both the list and each of its elements may be null, so filter before iterating.
 */
data class MasterDataResponse(

    @b_2("masterData")
    val masterData: List<MasterData?>? = null
)
