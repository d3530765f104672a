/*
 * Gson model for a cash-withdrawal lookup result: a status flag and message, plus an agent code,
 * msisdn, business name and account number.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal

import com.google.gson.annotations.SerializedName

data class WithdrawCashLookupDetails(
    @SerializedName("status")
    var status: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("agentCode")
    var agentCode: String? = null,

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("businessName")
    var businessName: String? = null,

    @SerializedName("accountNo")
    var accountNo: String? = null
)
