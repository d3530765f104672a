/*
 * Wraps the auto-registration reply, whose profile arrives as a plain string or null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class AutoRegisterResponse(
    @SerializedName("profile")
    val profile: String? = null
)
