/*
 * Holds the reply to a details update: a status flag, a message and whether the user is barred.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails

import com.google.gson.annotations.SerializedName

data class UpdateAlleRixResponse(
    @SerializedName("status")
    var status: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("userBarred")
    val userBarred: Boolean? = false

)
