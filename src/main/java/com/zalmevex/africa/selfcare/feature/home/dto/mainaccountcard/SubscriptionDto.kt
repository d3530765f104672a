/*
 * One subscription from JSON; absent keys keep defaults like validity 0 and balance "0.0", but an
 * explicit JSON null still gives null.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class SubscriptionDto (
    @SerializedName("validity") var validity : Long? = 0L,
    @SerializedName("proposition") var proposition : String? = "",
    @SerializedName("uri") var uri : String? = "",
    @SerializedName("balance") var balance : String? = "0.0",
    @SerializedName("unit") var unit : String? = "",
)
