package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so callers must handle absent values.
 * missingFields defaults to an empty list, but its type still allows null. mothersMaidenName and
 * isDobValidated are var, so they can change after construction.
 */
data class WalletInitiateResponse(
    @b_2("status") val status: Boolean? = null,
    @b_2("message") val message: String? = null,
    @b_2("showPopUp") val showPopUp: Boolean? = null,
    @b_2("gender") val gender: String? = null,
    @b_2("dob") val dob: String? = null,
    @b_2("firstName") val firstName: String? = null,
    @b_2("lastName") val lastName: String? = null,
    @b_2("middleName") val middleName: String? = null,
    @b_2("email") val email: String? = null,
    @b_2("mothersMaidenName") var mothersMaidenName: String? = null,
    @b_2("kycStatus") val kycStatus: String? = null,
    @b_2("secondaryIdType") val secondaryIdType: String? = null,
    @b_2("secondaryIdNumber") val secondaryIdNumber: String? = null,
    @b_2("primaryIdType") val primaryIdType : String? = null,
    @b_2("primaryIdNumber") val primaryIdNumber: String? = null,
    @b_2("addressLine1") val addressLine1: String? = null,
    @b_2("addressLine2") val addressLine2: String? = null,
    @b_2("addressLine3") val addressLine3: String? = null,
    @b_2("addressType") val addressType : String? = null,
    @b_2("isDobValidated") var isDobValidated: Boolean? = null,
    @b_2("processInstanceId") val processInstanceId : String? = null,
    @b_2("walletToken") val walletToken : String? = null,
    @b_2(value = "missingFields") val missingFields: List<MissingElreLiaField>? = emptyList()
) {
}
