/*
 * Wraps the partnerList array of vendors, defaulting to an empty list.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

import com.google.gson.annotations.SerializedName

data class VendorListResponse(
    @SerializedName("partnerList")
    val partnerList: List<VendorItem>? = emptyList()
)
