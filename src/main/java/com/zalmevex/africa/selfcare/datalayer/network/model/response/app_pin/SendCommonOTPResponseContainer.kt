package com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin

/** A send-OTP reply that comes wrapped in an outer object; container is the reply itself. */
data class SendCommonOTPResponseContainer(
    var container: SendCommonOTPResponse? = null
)
