package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

data class WalletInitiateRequest(
    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String?=null,
    @b_2("userCreation")
    val userCreation: Map<String, Any?>? = null,
    @b_2("userData")
    val walletCreation: WellaNorCreateRequest? = null
)
