/*
 * Gson-mapped request body carrying a date of birth, a wallet token and optional secondary ID
 * details for a verification call. Every field is nullable with a null default, so callers can set
 * only the values they have.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

data class SCVerifyBVNDobRequest(
    @SerializedName("x-consumer-txn-id")
    var xConsumerTxnId: String? = null,
    @SerializedName("walletToken")
    var walletToken: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("isSecondaryId")
    var isSecondaryId: Boolean? = null,
    @SerializedName("secondaryIdType")
    var secondaryIdType: String? = null,
    @SerializedName("secondaryIdNumber")
    var secondaryIdNumber: String? = null,
    @SerializedName("processInstanceId")
    var processInstanceId: String? = null,
) {
    override fun toString(): String =
        "SCVerifyBVNDobRequest(xConsumerTxnId=$xConsumerTxnId, walletToken=$walletToken, dob=$dob, isSecondaryId=$isSecondaryId, secondaryIdType=$secondaryIdType, secondaryIdNumber=$secondaryIdNumber, processInstanceId=$processInstanceId)"
}
