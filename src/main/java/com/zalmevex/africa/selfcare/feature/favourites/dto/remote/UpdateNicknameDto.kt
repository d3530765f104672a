/*
 * Gson-mapped status flag, defaulting to false, and optional message, defaulting to null.
 */
package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import com.google.gson.annotations.SerializedName

data class UpdateNicknameDto(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("message")
    val message: String? = null
)
