package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class SavingsAccountDepositResponse(
    @b_2("data")
    var `data`: Data? = null,
    @b_2("responseCode")
    var responseCode: String? = null,
    @b_2("status")
    var status: String? = null
) {
    /**
     * Unlike the outer status, which is a String, this status is a Boolean.
     */
    @Keep
    data class Data(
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
        var transactionDetail: List<TransactionDetail?>? = null,
        @b_2("txnId")
        var txnId: String? = null
    ) {
        @Keep
        data class TransactionDetail(
            @b_2("key")
            var key: String? = null,
            @b_2("value")
            var value: String? = null
        )
    }
}
