/*
 * Gson model that pairs a reference number with the bundles offered for selection; bundles
 * defaults to null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle

import com.google.gson.annotations.SerializedName

data class SelectBundle(
    @SerializedName("referenceNumber")
    var referenceNumber: String? = "",
    @SerializedName("bundles")
    var bundles: List<Bundle>? = null
)
