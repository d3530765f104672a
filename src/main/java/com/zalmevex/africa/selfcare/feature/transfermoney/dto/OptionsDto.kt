/*
 * Holds one key/value entry plus a message key, read by Gson, with each field defaulting to null.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class OptionsDto(
    @SerializedName("key")
    val key: String?=null,
    @SerializedName("value")
    val value: String?=null,
    @SerializedName("messageKey")
    val messageKey: String?=null,


)
