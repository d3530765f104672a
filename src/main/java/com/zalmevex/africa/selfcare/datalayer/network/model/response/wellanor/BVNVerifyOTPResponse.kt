package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so callers must tell a null flag apart from false.
 */
data class BVNVerifyOTPResponse(

    @b_2("status")
    var status: Boolean? = null,

    @b_2("message")
    var message: String? = null,

    @b_2("isCompleted")
    var isCompleted: Boolean? = null,

    @b_2("otpVerification")
    var otpVerification: Boolean? = null,

    @b_2("gender")
    var gender: String? = null,

    @b_2("dob")
    var dob: String? = null,
)
