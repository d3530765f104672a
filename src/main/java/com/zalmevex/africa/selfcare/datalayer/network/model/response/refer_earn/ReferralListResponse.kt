/*
 * Gson model for a page of referrals: a header call-to-action, the referral items and a "cursor"
 * value.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.refer_earn

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, and the "cursor" key is read into the property
 * curser.
 */
data class ReferralListResponse(
    @SerializedName("headerCTA")
    val headerCTA: HeaderCTAResponse? = null,
    @SerializedName("referralsList")
    val referralsList: List<ReferralsListItemResponse>? = null,

    @SerializedName("cursor")
    val curser:String? = null
)
