/*
 * Gson model of a postpaid lookup reply, carrying a status flag, a message, and customer and bill
 * details.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle

import com.google.gson.annotations.SerializedName

/**
 * Amounts use mixed types: totalAmount is a String while minAmountDue is a Double. String fields
 * default to empty, while status and minAmountDue default to null.
 */
data class PostPaidLookUpResponse (
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("customerName")
    var customerName: String? = "",
    @SerializedName("referenceNumber")
    var referenceNumber: String? = "",
    @SerializedName("totalAmount")
    var totalAmount: String? = "",
    @SerializedName("dueDate")
    var dueDate: String? = "",
    @SerializedName("minAmountDue")
    var minAmountDue: Double? = null
)
