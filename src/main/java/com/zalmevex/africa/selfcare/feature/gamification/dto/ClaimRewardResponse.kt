/*
 * Gson-parsed result of a reward claim; a field missing from the JSON stays null.
 */
package com.zalmevex.africa.selfcare.feature.gamification.dto

import com.google.gson.annotations.SerializedName

data class ClaimRewardResponse(

    @SerializedName("status")
    val status: Boolean? = null,

    @SerializedName("message")
    val message: String? = null
)
