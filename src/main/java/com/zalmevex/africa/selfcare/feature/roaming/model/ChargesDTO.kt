/*
 * Gson-mapped charge row for one category, operator and network; amount stays a String, so any
 * numeric use must parse it.
 */
package com.zalmevex.africa.selfcare.feature.roaming.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so holders may change values after parsing; three JSON keys keep their
 * snake_case names.
 */
data class ChargesDTO(
    @SerializedName("category")
    var category:String,
    @SerializedName("currencyCode")
    var currencyCode: String,
    @SerializedName("amount")
    var amount: String,
    @SerializedName("network_operator")
    var network_operator: String,
    @SerializedName("available_service")
    var available_service: String,
    @SerializedName("network_code")
    var network_code: String,

    )
