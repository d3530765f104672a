/*
 * Request body for closing a savings account; Gson writes xConsumerTxnId under the hyphenated key
 * x-consumer-txn-id.
 */
package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class CloseSavingsAccountRequest(
    @SerializedName("accountNumber")
    var accountNumber: String? = null,
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null
)
