/*
 * Gson request body that starts a wallet: a transaction id, a free-form user creation map, and
 * nested data serialized under "userData".
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class WalletInitiateRequest(
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String?=null,
    @SerializedName("userCreation")
    val userCreation: Map<String, Any?>? = null,
    @SerializedName("userData")
    val walletCreation: WellaNorCreateRequest? = null
)
