/*
 * Models the refer-and-earn detail response, read through Gson's SerializedName keys, and converts
 * it to the domain ReferEarnDetail with an extension function.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import base.app.core.feature.referral.domain.model.ReferEarnDetail
import com.google.gson.annotations.SerializedName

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
  fun ReferEarnDetailResponse.toDomainModel(): ReferEarnDetail {
    /**
     * Null CTAs stay null rather than being mapped, while the three text fields use orEmpty, so a
     * missing tncURL reaches the domain as an empty string.
     */
    return ReferEarnDetail(
      headerCTA = this.headerCTA?.toDomainModel(),
      footerCTA = this.footerCTA?.toDomainModel(),
      promoMessage = this.promoMessage.orEmpty(),
      promoImageURL = this.promoImageURL.orEmpty(),
      tncURL = this.tncURL.orEmpty(),
    )
}
