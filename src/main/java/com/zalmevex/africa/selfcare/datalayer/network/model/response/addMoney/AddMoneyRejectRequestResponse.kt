package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null, so a missing status is not the same as false.
 */
data class AddMoneyRejectRequestResponse(
    @b_2("status")
    var status: Boolean? = null,
    @b_2("message")
    var message: String? = null
)
