/*
 * Wraps the one paystackRedirectUrl value from a response, which is null when not supplied.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

data class PayStackContentResponse(
    @SerializedName("paystackRedirectUrl") val paystackRedirectUrl: String? = null
) {

}
