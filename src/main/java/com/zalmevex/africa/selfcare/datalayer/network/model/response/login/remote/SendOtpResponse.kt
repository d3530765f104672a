/*
 * Gson-mapped OTP-send reply of nullable strings: a device id plus code and error fields.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class SendOtpResponse (
        @SerializedName("clientDeviceId")
        val deviceClientId:String?=null,
        @SerializedName("errorMessage")
        val errorMessage:String?=null,
        @SerializedName("code")
        val code:String?=null,
        @SerializedName("errorCode")
        val errorCode:String?=null,
        @SerializedName("messageDescription")
        val messageDescription:String?=null)
