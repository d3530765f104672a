/*
 * Wraps a parsed loan history response so its transaction details can serve as the item list of a
 * tab.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TabList
import com.google.gson.annotations.SerializedName

data class AmLoansTransactionList(
    @SerializedName("status")
    val status: Boolean? = false,
    @SerializedName("transactionDetails")
    val transactionDetails: List<AmLoansHistoryItem>? = emptyList(),
) : TabList<AmLoansHistoryItem> {
    /**
     * Falls back to an empty list when transactionDetails is null, such as from a JSON null, so
     * readers never get null.
     */
    override var tabList: List<AmLoansHistoryItem>
        get() = transactionDetails ?: emptyList()
        // The list is derived from transactionDetails, so assigned values are ignored.
        set(value) {}
}
