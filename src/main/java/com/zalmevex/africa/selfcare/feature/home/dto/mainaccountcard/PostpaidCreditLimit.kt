/*
 * Carries a postpaid credit limit with its currency; either stays null when its JSON key is
 * absent.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class PostpaidCreditLimit(
    @SerializedName("creditLimit")  var creditLimit: Double? = null,
    @SerializedName("currency")  var currency: String? = null,
)
