/*
 * Maps a postpaid account's JSON into nullable fields that Gson fills by key; absent keys stay
 * null, so readers must handle null amounts and currency.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class PostpaidAccountDetails(
    @SerializedName("postPaidNumber")  var postPaidNumber: String? = null,
    @SerializedName("unbillAmt")  var unbillAmt: Double? = null,
    @SerializedName("outstandingAmt")  var outstandingAmt: Double? = null,
    @SerializedName("currency")  var currency: String? = null,
    @SerializedName("lastBilledAmount")  var lastBilledAmount: Double? = null,
)
