package com.zalmevex.africa.selfcare.datalayer.network.model.response

import com.google.gson.annotations.SerializedName as b_2

data class FAQListItemResponse(
    @b_2("question")
    val question: String? = null,
    @b_2("answer")
    val answer: String? = null
)
