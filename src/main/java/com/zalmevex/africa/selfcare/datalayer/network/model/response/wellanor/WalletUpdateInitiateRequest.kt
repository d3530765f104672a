/*
 * Request body pairing a free-form user-creation map with a wallet-creation object, written by
 * Gson under the annotated keys.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class WalletUpdateInitiateRequest (
    @SerializedName("userCreation")
    val userCreation: Map<String, Any?>?=null,
    @SerializedName("walletCreation")
    val walletCreation: WellaNorUpdateRequest?=null,
        )
