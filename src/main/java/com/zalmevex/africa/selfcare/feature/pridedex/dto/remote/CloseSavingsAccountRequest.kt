package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * Both fields default to null, so a no-argument instance can be built.
 */
@Keep
data class CloseSavingsAccountRequest(
    @b_2("accountNumber")
    var accountNumber: String? = null,
    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
