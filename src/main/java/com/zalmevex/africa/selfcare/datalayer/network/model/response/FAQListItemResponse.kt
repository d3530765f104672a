/*
 * Gson mapping for one FAQ entry. Each field is null when the JSON omits it.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import com.google.gson.annotations.SerializedName

data class FAQListItemResponse(
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("answer")
    val answer: String? = null
)
