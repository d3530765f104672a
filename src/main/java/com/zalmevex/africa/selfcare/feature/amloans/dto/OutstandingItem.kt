/*
 * Gson-mapped record of one outstanding loan, giving its amount, fees, due date, tenure and action
 * buttons.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta
import com.google.gson.annotations.SerializedName

/**
 * The property disbursalFee reads the JSON key disbursalFees, while Product keeps the plural name;
 * any absent key, including the Cta list, stays null.
 */
data class OutstandingItem(
    @SerializedName(value = "amount")
    val amount: Double? = null,
    @SerializedName(value = "currency")
    val currency: String? = null,
    @SerializedName(value = "disbursalFees")
    val disbursalFee: Int? = null,
    @SerializedName(value = "delayedFees")
    val delayedFees: Int? = null,
    @SerializedName(value = "dueDate")
    val dueDate: Long? = null,
    @SerializedName(value = "loanId")
    val loanId: String? = null,
    @SerializedName(value = "ctas")
    val ctas: List<Cta>? = null,
    @SerializedName(value = "tenure")
    val tenure: Int? = null,
    @SerializedName(value = "tenureUnit")
    val tenureUnit: String? = null
)
