/*
 * Describes one payment gateway option decoded from JSON by Gson as a PaymentOptions subtype, and
 * pairs it with an observable email value that a click handler can reset.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName
import app.binding.clearText
import binding.ObservableValue

/**
 * All parameters have defaults, so a missing key keeps its default; verificationRequired is
 * nullable, so an explicit JSON null makes it null rather than false.
 */
data class PgsOptions(
    @SerializedName("valid") var valid: Boolean = false,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("transactionType") var transactionType: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("emailRequired") var emailRequired: Boolean = false,
    @SerializedName("emailId") var emailId: String? = null,
    @SerializedName("pgCode") var pgCode: String? = null,
    @SerializedName("pgId") var pgId: Int = 0,
    @SerializedName("paymentURL") var paymentURL: String? = null,
    @SerializedName("verificationRequired") val verificationRequired: Boolean? = false,
    @SerializedName("verificationType") val verificationType: String? = null,
    @SerializedName("otpRegex") val otpRegex: String? = null,
    @SerializedName("maxOTPLength") val maxOTPLength: Int? = null,
    @SerializedName("optionIcon") var optionIcon: String? = null,
    val emailIdObservable: ObservableValue<Any?> = ObservableValue(0),
) : PaymentOptions() {
    /**
     * Clears only emailIdObservable through the clearText extension; the deserialized emailId
     * field is left unchanged.
     */
    fun onClickClearEmail() {
        emailIdObservable.clearText()
    }
}
