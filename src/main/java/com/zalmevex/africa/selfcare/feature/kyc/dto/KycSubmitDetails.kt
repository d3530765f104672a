/*
 * Gson-mapped KYC submission reply with a success flag, message and uuid; missing keys keep
 * defaults.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import com.google.gson.annotations.SerializedName

data class KycSubmitDetails(

    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("uuid")
    var uuid: String? = null

)
