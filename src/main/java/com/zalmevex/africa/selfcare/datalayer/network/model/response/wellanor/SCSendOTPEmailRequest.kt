/*
 * Request fields for sending an OTP by email; x-consumer-txn-id is mapped to xConsumerTxnId
 * because Kotlin names cannot contain hyphens.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class SCSendOTPEmailRequest(

    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("emailId")
    var emailId: String? = null,
)
