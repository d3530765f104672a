/*
 * Carries transaction fee fields, each a nullable String mapped by Gson to the JSON key of the
 * same name. The null defaults let callers set only the fields a given flow needs.
 */
package com.zalmevex.africa.selfcare.feature.merchantpayment.dto.local

import com.google.gson.annotations.SerializedName

data class TransactionFeesDto(
        @SerializedName("siNumber") val siNumber: String? = null,
        @SerializedName("currency") val currency: String? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("flowType") val flowType: String? = null,
        @SerializedName("operator") val operator: String? = null,
        @SerializedName("tillNo") val tillNo: String? = null,
        @SerializedName("agentCode") val agentCode: String? = null,
        @SerializedName("atmCode") val atmCode: String? = null,

)
