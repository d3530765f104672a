/*
 * Holds the wallet-initiation reply that Gson decodes from JSON. It carries a status flag and
 * message, a pop-up flag, the customer's name, birth date, ID and address details, and a KYC
 * status. It also has process and wallet identifiers and a list of missing fields. Each property
 * binds to its @SerializedName key and is nullable, so callers must handle any field absent from
 * the reply.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. That keeps
 * missingFields an empty list when its key is absent, though an explicit JSON null still leaves it
 * null. Only mothersMaidenName and isDobValidated are var, so they can be changed after parsing.
 */
data class WalletInitiateResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("showPopUp") val showPopUp: Boolean? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("middleName") val middleName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mothersMaidenName") var mothersMaidenName: String? = null,
    @SerializedName("kycStatus") val kycStatus: String? = null,
    @SerializedName("secondaryIdType") val secondaryIdType: String? = null,
    @SerializedName("secondaryIdNumber") val secondaryIdNumber: String? = null,
    @SerializedName("primaryIdType") val primaryIdType : String? = null,
    @SerializedName("primaryIdNumber") val primaryIdNumber: String? = null,
    @SerializedName("addressLine1") val addressLine1: String? = null,
    @SerializedName("addressLine2") val addressLine2: String? = null,
    @SerializedName("addressLine3") val addressLine3: String? = null,
    @SerializedName("addressType") val addressType : String? = null,
    @SerializedName("isDobValidated") var isDobValidated: Boolean? = null,
    @SerializedName("processInstanceId") val processInstanceId : String? = null,
    @SerializedName("walletToken") val walletToken : String? = null,
    @SerializedName(value = "missingFields") val missingFields: List<MissingElreLiaField>? = emptyList()
) {
}
