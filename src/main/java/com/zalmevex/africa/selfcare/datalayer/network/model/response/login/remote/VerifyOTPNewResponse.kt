/*
 * Maps a verification response holding a status flag, a message, a user-exists flag, a token, a
 * credentials-set flag and nested KYC data, all as mutable nullable fields.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

/**
 * kycData starts as an empty KycData, so it stays non-null when the key is absent, but an explicit
 * JSON null still sets it to null.
 */
data class VerifyOTPNewResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("userExists")
    var userExists: Boolean? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("isUsernamePasswordSet")
    var isUsernamePasswordSet: Boolean? = null,
    @SerializedName("kycData")
    var kycData: KycData? = KycData(),
)
