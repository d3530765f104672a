/*
 * Holds a download response with a status flag, a message and an attachment string, each null when
 * absent.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import com.google.gson.annotations.SerializedName

data class DownloadDto(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("attachment")
    val attachment: String? = null
)
