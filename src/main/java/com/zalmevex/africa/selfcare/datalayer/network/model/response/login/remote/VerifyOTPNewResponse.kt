package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are mutable. kycData defaults to a fresh KycData rather than null, unlike the other
 * fields.
 */
data class VerifyOTPNewResponse(
    @b_2("status")
    var status: Boolean? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("userExists")
    var userExists: Boolean? = null,
    @b_2("token")
    var token: String? = null,
    @b_2("isUsernamePasswordSet")
    var isUsernamePasswordSet: Boolean? = null,
    @b_2("kycData")
    var kycData: KycData? = KycData(),
)
