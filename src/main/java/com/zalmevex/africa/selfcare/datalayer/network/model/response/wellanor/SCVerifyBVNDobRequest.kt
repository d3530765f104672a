package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property defaults to null, so an empty instance can be built and then filled through its
 * setters.
 */
data class SCVerifyBVNDobRequest(
    @b_2("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,
    @b_2("walletToken")
    var walletToken: String? = null,
    @b_2("dob")
    var dob: String? = null,
    @b_2("isSecondaryId")
    var isSecondaryId: Boolean? = null,
    @b_2("secondaryIdType")
    var secondaryIdType: String? = null,
    @b_2("secondaryIdNumber")
    var secondaryIdNumber: String? = null,
    @b_2("processInstanceId")
    var processInstanceId: String? = null,
) {
    /**
     * This is written by hand, so a new property appears here only once it is added to this
     * string.
     */
    override fun toString(): String =
        "SCVerifyBVNDobRequest(xConsumerTxnId=$xConsumerTxnId, walletToken=$walletToken, dob=$dob, isSecondaryId=$isSecondaryId, secondaryIdType=$secondaryIdType, secondaryIdNumber=$secondaryIdNumber, processInstanceId=$processInstanceId)"
}
