package com.zalmevex.africa.selfcare.datalayer.network.model.response

import com.google.gson.annotations.SerializedName

/** Reply to setting a new PIN while unbarring the account. */
data class SetPinAndUnbarResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("message")
    var message: String? = null
)
