/*
 * Mutable Gson record for one recent transaction: title, last date, id, image, currency, flow
 * type, amount and repeat flag.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable but has a non-null default, so a missing key gives an empty string, zero
 * or false, while an explicit JSON null still stores null.
 */
data class RecentTransactions(

    @SerializedName("title")
    var title: String? = "",

    @SerializedName("lastTranDate")
    var lastTranDate: Long? = 0L,

    @SerializedName("id")
    var id: String? = "",

    @SerializedName("imageUrl")
    var imageUrl: String? = "",

    @SerializedName("currencyCode")
    var currencyCode: String? = "",

    @SerializedName("flowType")
    var flowType: Int? = 0,

    @SerializedName("amount")
    var amount: Double? = 0.0,

    @SerializedName("repeat")
    var repeat: Boolean? = false
)
