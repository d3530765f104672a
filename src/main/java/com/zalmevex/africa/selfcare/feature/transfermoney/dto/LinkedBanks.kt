/*
 * Gson maps the JSON linkedBank array into list, which is null when the array is absent.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class LinkedBanks(
    @SerializedName("linkedBank")
    val list: List<BankData> ?= null
)
