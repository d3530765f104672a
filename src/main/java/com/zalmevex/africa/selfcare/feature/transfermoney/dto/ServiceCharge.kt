package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, and charge and tax amounts are Strings rather than numbers.
 */
data class ServiceCharge(
    @field:b_2("status")
    var status: Boolean? = null,
    @field:b_2("serviceCharge")
    var serviceCharge: String? = null,
    @field:b_2("benefitTitle")
    var benefitTitle: String? = null,
    @field:b_2("benefitIcon")
    var benefitIcon: String? = null,
    @field:b_2("governmentTaxAmount")
    val governmentTaxAmount: String? = null
)
