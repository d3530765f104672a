package com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so absent keys stay null.
 */
data class QRFormatResponse(
    @b_2("message")
    val message: String? = null,

    @b_2(value = "qrCodeData", alternate = ["qrCode"])
    val qrCodeData: String? = null,

    @b_2("status")
    val status: Boolean? = null
)
