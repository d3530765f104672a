/*
 * One question-and-answer pair from a ticket's details, parsed by Gson; either may be null.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class TicketDetailItem(
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("answer")
    val answer: String? = null
)
