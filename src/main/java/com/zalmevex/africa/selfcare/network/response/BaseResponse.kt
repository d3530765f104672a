/*
 * Gson-mapped envelope pairing a status and an optional response code with an optional typed
 * payload and an error message.
 */
package com.zalmevex.africa.selfcare.network.response

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("status")
    var status: String,

    @SerializedName("responseCode")
    var responseCode: String?,

    @SerializedName("data")
    var data: T?,

    @SerializedName("errorMsg")
    var errorMsg: String? = ""
)
