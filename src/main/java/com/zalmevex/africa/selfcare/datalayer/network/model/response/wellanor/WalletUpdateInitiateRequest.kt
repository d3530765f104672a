package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * userCreation stays an untyped map with nullable values, unlike walletCreation.
 */
data class WalletUpdateInitiateRequest (
    @b_2("userCreation")
    val userCreation: Map<String, Any?>?=null,
    @b_2("walletCreation")
    val walletCreation: WellaNorUpdateRequest?=null,
        )
