/*
 * Models the referral list response with a header CTA, the referral entries and a cursor string,
 * and maps it to the domain ReferralList.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import base.app.core.feature.referral.domain.model.ReferralList
import com.google.gson.annotations.SerializedName

data class ReferralListResponse(
    @SerializedName("headerCTA")
    val headerCTA: HeaderCTAResponse? = null,

    @SerializedName("referralsList")
    val referralsList: List<ReferralsListItemResponse>? = null,

    @SerializedName("cursor")
    val curser: String? = null
)
fun ReferralListResponse.toDomainModel(): ReferralList {
  /**
   * A null referralsList stays null instead of becoming empty; otherwise each item is mapped in
   * order into a new ArrayList.
   */
  return ReferralList(
    headerCTA = this.headerCTA?.toDomainModel(),
    referralsList = this.referralsList?.let { ArrayList(it.map { item -> item.toDomainModel() }) },
    curser = this.curser,
  )
}
