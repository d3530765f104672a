/*
 * Groups the data for this screen flow: terms text, KYC state, dynamic views, two string key maps
 * and the country list. Each field is nullable, with an empty or false default.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView

data class IMTViewData(
    val termsAndConditionText:String ?= "",
    val kycUpdated: Boolean ?= false,
    val kycViews: List<DynamicView> ?= emptyList(),
    val validateViews: List<DynamicView> ?= emptyList(),
    val validateKeys: Map<String, String> ?= mutableMapOf(),
    val commitKeys: Map<String, String> ?= mutableMapOf(),
    val countryData: List<CountryData> ?= emptyList()
)
