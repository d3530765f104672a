package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * The first key is hyphenated, so it cannot match the camelCase property name directly.
 */
data class SCSendOTPEmailRequest(

    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,

    @b_2("msisdn")
    var msisdn: String? = null,

    @b_2("emailId")
    var emailId: String? = null,
)
