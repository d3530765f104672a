/*
 * Maps an agent-details JSON response through Gson. Every field is nullable, so any key missing
 * from the payload reads as null, and callers must check each field. Unlike ATMItem it is not
 * Parcelable, so it cannot be put into a Bundle as it stands.
 */
package com.zalmevex.africa.selfcare.feature.cashwithdraw.dto.remote

import com.google.gson.annotations.SerializedName

data class AgentDetailsResponse(
    @SerializedName("agentCode")
    val agentCode: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("refNumber")
    val refNumber: String? = null,
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("tillNo")
    val tillNo: String? = null,
    @SerializedName("userID")
    val userID: String? = null,
    @SerializedName("message")
    val message: String? = null
)
