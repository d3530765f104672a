/*
 * One Gson-mapped reward from GameProductsResponse.rewards, each field null when its JSON key is
 * absent.
 */
package com.zalmevex.africa.selfcare.feature.gamification.dto

import com.google.gson.annotations.SerializedName

data class Rewards(
    @SerializedName("rewardType")
    val rewardType: String? = null,

    @SerializedName("productCode")
    val productCode: String? = null,

    @SerializedName("title")
    val title: String? = null
)
