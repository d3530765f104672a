package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields have defaults, so a no-argument instance reports status false and a null message.
 */
data class UpdateNicknameDto(
    @b_2("status")
    val status: Boolean = false,
    @b_2("message")
    val message: String? = null
)
