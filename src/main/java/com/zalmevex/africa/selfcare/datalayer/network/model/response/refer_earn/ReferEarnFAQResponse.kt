/*
 * Gson model for the refer-and-earn FAQ payload, mapping the "faqList" array.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.refer_earn

import com.google.gson.annotations.SerializedName

/**
 * A missing "faqList" key leaves an empty list rather than null.
 */
data class ReferEarnFAQResponse(
    @SerializedName("faqList")
    val faqList:List<FAQListItemResponse> = emptyList()
)
