package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * Every field is nullable. Callers must treat a missing status or transactionDetail as different
 * from false or an empty list.
 */
@Keep
data class CommonSavingsAccountTransactionResponse(
    @b_2("accountCreationStatus")
    var accountCreationStatus: String? = null,
    @b_2("actionButtonText")
    var actionButtonText: String? = null,
    @b_2("detailDesc")
    var detailDesc: String? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("payerLimitReached")
    var payerLimitReached: Boolean? = null,
    @b_2("showMarkAsFavourite")
    var showMarkAsFavourite: Boolean? = null,
    @b_2("status")
    var status: Boolean? = null,
    @b_2("title")
    var title: String? = null,
    @b_2("transactionDetail")
    var transactionDetail: List<TransactionDetail>? = null,
    @b_2("txnId")
    var txnId: String? = null
) {
    /**
     * One key/value entry of transactionDetail. Either side may be null.
     */
    @Keep
    data class TransactionDetail(
        @b_2("key")
        var key: String? = null,
        @b_2("value")
        var value: String? = null
    )
}
