package com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a null status is distinct from false and has to be handled
 * separately.
 */
data class WithdrawCashLookupDetails(
    @b_2("status")
    var status: Boolean? = null,

    @b_2("message")
    var message: String? = null,

    @b_2("agentCode")
    var agentCode: String? = null,

    @b_2("msisdn")
    var msisdn: String? = null,

    @b_2("businessName")
    var businessName: String? = null,

    @b_2("accountNo")
    var accountNo: String? = null
)
