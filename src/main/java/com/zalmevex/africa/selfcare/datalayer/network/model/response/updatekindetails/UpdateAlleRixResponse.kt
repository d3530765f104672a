package com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails

import com.google.gson.annotations.SerializedName as b_2

/**
 * When omitted, userBarred defaults to false, while status and message default to null.
 */
data class UpdateAlleRixResponse(
    @b_2("status")
    var status: Boolean? = null,

    @b_2("message")
    var message: String? = null,

    @b_2("userBarred")
    val userBarred: Boolean? = false

)
