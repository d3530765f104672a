/*
 * Gson-mapped loan product offer whose derived strings format interest and tenure for display,
 * plus a selection flag kept out of JSON.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * Gson skips transient fields by default, so selected keeps its false default unless set through
 * copy.
 */
data class Product(
    @SerializedName(value = "currency")
    val currency: String? = null,
    @SerializedName(value = "delayedFees")
    val delayedFees: Int? = null,
    @SerializedName(value = "disbursalFees")
    val disbursalFees: Int? = null,
    @SerializedName(value = "interest")
    val interest: Double? = null,
    @SerializedName(value = "productId")
    val productId: String? = null,
    @SerializedName(value = "tenure")
    val tenure: Int? = null,
    @SerializedName(value = "tenureUnit")
    val tenureUnit: String? = null,
    // UI selection state, not serialized
    @Transient
    val selected: Boolean = false
) {
    /**
     * A null interest yields the text "null"; 2.5 yields "2.5".
     */
    val interestRates: String
        get() = interest.toString()

    /**
     * Tenure 30 with unit "DAYS" gives "30 DAYS"; a missing part prints as "null".
     */
    val tenureText: String
        get() = "$tenure $tenureUnit"
}
