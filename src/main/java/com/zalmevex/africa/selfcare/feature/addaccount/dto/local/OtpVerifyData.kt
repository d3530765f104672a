/*
 * Holds an OTP and a device client id, both nullable.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.dto.local

data class OtpVerifyData(
        val otp: String?,
        val deviceClientId: String?
)
