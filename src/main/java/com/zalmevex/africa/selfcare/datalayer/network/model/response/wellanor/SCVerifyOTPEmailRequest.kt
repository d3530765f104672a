package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * All six fields default to null, and the generated equals and hashCode compare every one of them.
 */
data class SCVerifyOTPEmailRequest(
    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,
    @b_2("msisdn")
    var msisdn: String? = null,
    @b_2("emailId")
    var emailId: String? = null,
    @b_2("clientDeviceId")
    var clientDeviceId: String? = null,
    @b_2("walletToken")
    var walletToken: String? = null,
    @b_2("otp")
    var otp: String? = null,
) {
    /**
     * This is written by hand; update this string whenever a property is added or renamed.
     */
    override fun toString(): String =
        "SCVerifyOTPEmailRequest(xConsumerTxnId=$xConsumerTxnId, msisdn=$msisdn, emailId=$emailId, clientDeviceId=$clientDeviceId, walletToken=$walletToken, otp=$otp)"
}
