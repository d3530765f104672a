/*
 * Gson-mapped request body for checking a one-time code sent by email. It pairs the otp with the
 * subscriber number, email address, device id and wallet token.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class SCVerifyOTPEmailRequest(
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("emailId")
    var emailId: String? = null,
    @SerializedName("clientDeviceId")
    var clientDeviceId: String? = null,
    @SerializedName("walletToken")
    var walletToken: String? = null,
    @SerializedName("otp")
    var otp: String? = null,
) {
    /**
     * Lists all six properties in declaration order, including the otp value.
     */
    override fun toString(): String =
        "SCVerifyOTPEmailRequest(xConsumerTxnId=$xConsumerTxnId, msisdn=$msisdn, emailId=$emailId, clientDeviceId=$clientDeviceId, walletToken=$walletToken, otp=$otp)"
}
