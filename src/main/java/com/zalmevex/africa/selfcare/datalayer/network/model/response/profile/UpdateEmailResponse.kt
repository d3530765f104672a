/*
 * Gson-mapped reply to an email update, carrying a nullable success flag and message.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.profile

import com.google.gson.annotations.SerializedName

data class UpdateEmailResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
