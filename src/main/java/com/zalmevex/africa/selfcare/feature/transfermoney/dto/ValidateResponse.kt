/*
 * Carries a Gson-parsed validation result with status, amount, currency, reference identifiers and
 * a message.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing amount or reference, while status
 * falls back to false when its key is absent.
 */
data class ValidateResponse (
    @SerializedName("status")  val status: Boolean? = false,
    @SerializedName("countryCode")  val countryCode: String? = null,
    @SerializedName("amount")  val amount: Double? = null,
    @SerializedName("currency")  val currency: String? = null,
    @SerializedName("referenceNumber")  val referenceNumber: String? = null,
    @SerializedName("externalId")  val externalId: String? = null,
    @SerializedName("message")  val message: String? = null
)
