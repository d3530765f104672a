package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property deviceClientId is annotated as clientDeviceId; renaming it must keep that annotation.
 */
data class SendOtpResponse (
        @b_2("clientDeviceId")
        val deviceClientId:String?=null,
        @b_2("errorMessage")
        val errorMessage:String?=null,
        @b_2("code")
        val code:String?=null,
        @b_2("errorCode")
        val errorCode:String?=null,
        @b_2("messageDescription")
        val messageDescription:String?=null)
