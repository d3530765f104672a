package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * All fields default to null, so a no-argument constructor exists and any field missing from a
 * response stays null.
 */
@Keep
data class MiniStatementResponseModel(
    @field:b_2("tagData") var tagData: List<TagData>? = null,
    @field:b_2("tagId") var tagId: String? = null
) {
    /**
     * amount is a Double but closingBalance is a String, so comparing them needs a conversion.
     */
    @Keep
    data class TagData(
        @field:b_2("amount") var amount: Double? = null,
        @field:b_2("ctas") var ctas: List<Cta>? = null,
        @field:b_2("transactionDate") var transactionDate: Long? = null,
        @field:b_2("transactionId") var transactionId: String? = null,
        @field:b_2("transactionIdText") var transactionIdText: String? = null,
        @field:b_2("transactionType") var transactionType: String? = null,
        @field:b_2("transactionTypeText") var transactionTypeText: String? = null,
        @field:b_2("closingBalance") var closingBalance: String? = null
    ) {
        @Keep
        data class Cta(
            @field:b_2("position") var position: String? = null,
            @field:b_2("title") var title: String? = null,
            @field:b_2("titleColor") var titleColor: String? = null
        )
    }
}
