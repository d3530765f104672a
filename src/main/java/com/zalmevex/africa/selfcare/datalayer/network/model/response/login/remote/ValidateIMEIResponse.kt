/*
 * Gson-mapped IMEI check reply: nullable message text and a nullable status flag.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class ValidateIMEIResponse(
    @SerializedName("message")
    val message:String? = null ,
    @SerializedName("status")
    val status:Boolean? = null
)
