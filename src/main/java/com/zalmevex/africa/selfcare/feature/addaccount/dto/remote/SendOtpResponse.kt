/*
 * Gson fills this from the JSON reply to an OTP send; any key missing from the JSON keeps its null
 * default.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.dto.remote

import com.google.gson.annotations.SerializedName

data class SendOtpResponse(
    @SerializedName("deviceClientId")
    val deviceClientId:String?=null,

            @SerializedName("message")
            val message:String?=null,

            @SerializedName("otpValidity")
            val otpValidity:Long?=null

)
