/*
 * Gson-mapped charge details: a status flag, the charge and tax as strings, and benefit text.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class ServiceCharge(
    @field:SerializedName("status")
    var status: Boolean? = null,
    @field:SerializedName("serviceCharge")
    var serviceCharge: String? = null,
    @field:SerializedName("benefitTitle")
    var benefitTitle: String? = null,
    @field:SerializedName("benefitIcon")
    var benefitIcon: String? = null,
    @field:SerializedName("governmentTaxAmount")
    val governmentTaxAmount: String? = null
)
