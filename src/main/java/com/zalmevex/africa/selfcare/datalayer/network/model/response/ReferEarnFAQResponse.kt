/*
 * Wraps the refer-and-earn FAQ list and maps each item, in order, to its domain form inside
 * ReferEarnFAQ.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import base.app.core.feature.referral.domain.model.ReferEarnFAQ
import com.google.gson.annotations.SerializedName

data class ReferEarnFAQResponse(
    @SerializedName("faqList")
    val faqList: List<FAQListItemResponse> = emptyList()

)

fun ReferEarnFAQResponse.toDomainModel(): ReferEarnFAQ {
  return ReferEarnFAQ(
    faqList = faqList.map { it.toDomainModel() }
  )
}
