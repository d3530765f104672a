/*
 * Gson-mapped payload describing the products and rewards a game session may offer, with maxima
 * and units kept as strings.
 */
package com.zalmevex.africa.selfcare.feature.gamification.dto

import com.google.gson.annotations.SerializedName

/**
 * When the key is absent, expiryTimeInSeconds keeps its default of 15 * 60 = 900 seconds, or 15
 * minutes.
 */
data class GameProductsResponse(

    @SerializedName("maxData")
    val maxData: String? = null,

    @SerializedName("dataUnit")
    val dataUnit: String? = null,

    @SerializedName("maxVoice")
    val maxVoice: String? = null,

    @SerializedName("voiceUnit")
    val voiceUnit: String? = null,

    @SerializedName("maxSMS")
    val maxSMS: String? = null,

    @SerializedName("showProducts")
    val showProducts: Boolean? = null,

    @SerializedName("sessionId")
    val sessionId: String? = null,

    @SerializedName("rewards")
    val rewards: List<Rewards>? = null,

    @SerializedName("expiryTimeInSeconds")
    val expiryTimeInSeconds: Long = 15 * 60
)
