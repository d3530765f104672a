/*
 * Holds a lookup reply deserialized by Gson: customer and account details, amounts due, meter
 * details and bundles. Bundles come either as a flat list or grouped by type in BundlePacks. Every
 * property is a var with a default, so keys absent from the JSON keep those defaults.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.feature.velmedor.dto.CircleCategoryItemDto
import com.google.gson.annotations.SerializedName

data class LookUpResponse(
    @SerializedName("customerName")
    var customerName: String? = "",
    @SerializedName("referenceNumber")
    var referenceNumber: String? = "",
    @SerializedName("totalAmount")
    var totalAmount: Double? = null,
    @SerializedName("minAmountDue")
    var minAmountDue: Double? = null,
    @SerializedName("showOrderedList")
    var showOrderedList: Boolean? = false,
    @SerializedName("productCode")
    var productCode: String? = "",
    @SerializedName("registrationNo")
    var registrationNo: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("premium")
    var premium: String? = "",
    @SerializedName("quoteNo")
    var quoteNo: String? = "",
    @SerializedName("bundles")
    var bundles: ArrayList<Bundle>? = null,
    @SerializedName("nestedBundles")
    var nestedBundles: ArrayList<BundlePacks>? = null,
    @SerializedName("category")
    var category: ArrayList<CircleCategoryItemDto>? = null,
    @SerializedName("accountName")
    var accountName: String? = "",
    @SerializedName("accountType")
    var accountType: String? = "",
    @SerializedName("outstandingBalance")
    var outstandingBalance: Double = 0.0,
    @SerializedName("minimumVendingAmount")
    var minimumVendingAmount: Double = 0.0,
    @SerializedName("meterNumber")
    var meterNumber: String? = "",
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("feederName")
    var feederName: String? = "",
    @SerializedName("tariff")
    var tariff: String? = "",
)
