/*
 * Holds the reply to rejecting an add-money request: a status flag and a message.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName

data class AddMoneyRejectRequestResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)
