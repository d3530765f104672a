/*
 * Maps an amount due. dueDate defaults to 0, while dueAmount and currency default to null.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class PostPaidAmountDue(
    @SerializedName("dueAmount") var dueAmount: Double? = null,
    @SerializedName("dueDate") var dueDate: Long = 0L,
    @SerializedName("currency") var currency: String? = null
)
