/*
 * Wraps one tag's transaction cards as Gson parses them and exposes them through TabList.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import com.google.gson.annotations.SerializedName

data class TransactionHistoryList(
    @SerializedName("tagId") val tagId: String = "",
    @SerializedName("tagData") val tagData: List<TransactionCardDto>? = null
) : TabList<TransactionCardDto> {
    /**
     * Reads tagData, giving an empty list when it is null; the setter discards any value.
     */
    override var tabList: List<TransactionCardDto>
        get() = tagData.orEmpty()
        set(value) {}
}
