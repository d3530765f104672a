/*
 * Describes, for Gson, a mini statement reply: a tag id and a list of transaction entries, each of
 * which may carry call-to-action items with a position, title and title colour. Every property is
 * a nullable var defaulting to null, so readers must handle any key missing from the JSON.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MiniStatementResponseModel(
    @field:SerializedName("tagData") var tagData: List<TagData>? = null,
    @field:SerializedName("tagId") var tagId: String? = null
) {
    /**
     * One transaction row: amount arrives as a number, while closingBalance arrives as a string.
     */
    @Keep
    data class TagData(
        @field:SerializedName("amount") var amount: Double? = null,
        @field:SerializedName("ctas") var ctas: List<Cta>? = null,
        @field:SerializedName("transactionDate") var transactionDate: Long? = null,
        @field:SerializedName("transactionId") var transactionId: String? = null,
        @field:SerializedName("transactionIdText") var transactionIdText: String? = null,
        @field:SerializedName("transactionType") var transactionType: String? = null,
        @field:SerializedName("transactionTypeText") var transactionTypeText: String? = null,
        @field:SerializedName("closingBalance") var closingBalance: String? = null
    ) {
        @Keep
        data class Cta(
            @field:SerializedName("position") var position: String? = null,
            @field:SerializedName("title") var title: String? = null,
            @field:SerializedName("titleColor") var titleColor: String? = null
        )
    }
}
