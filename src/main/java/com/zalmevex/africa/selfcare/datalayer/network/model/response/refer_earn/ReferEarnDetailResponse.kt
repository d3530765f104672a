/*
 * Gson model that groups the header and footer benefit blocks with promotional text, an image link
 * and a terms link.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.refer_earn

import com.google.gson.annotations.SerializedName

/**
 * The last three properties have no default values, so code that builds this directly must pass
 * them, even if only as null.
 */
data class ReferEarnDetailResponse(
    @SerializedName("headerCTA")
    val headerCTA: HeaderCTAResponse? = null,
    @SerializedName("footerCTA")
    val footerCTA: FooterCTAResponse? = null,
    @SerializedName("promoMessage")
    val promoMessage: String?,
    @SerializedName("promoImageURL")
    val promoImageURL: String?,
    @SerializedName("tncURL")
    val tncURL: String?
)
