/*
 * Gson model for a referral code and its share message.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.refer_earn

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its key is absent from the JSON.
 */
data class ReferralCodeResponse(
    @SerializedName("referralMessage")
    val referralMessage:String? = null,

    @SerializedName("referralCode")
    val referralCode:String? = null
)
