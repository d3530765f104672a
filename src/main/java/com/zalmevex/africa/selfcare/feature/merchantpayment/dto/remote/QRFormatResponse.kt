/*
 * Gson-parsed QR-format reply with all fields nullable; the QR payload is read from "qrCodeData"
 * or "qrCode".
 */
package com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote

import com.google.gson.annotations.SerializedName

data class QRFormatResponse(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName(value = "qrCodeData", alternate = ["qrCode"])
    val qrCodeData: String? = null,

    @SerializedName("status")
    val status: Boolean? = null
)
