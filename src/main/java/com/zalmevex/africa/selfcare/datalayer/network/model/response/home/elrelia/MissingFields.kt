/*
 * Gson-mapped description of one field: name, placeholder, type, optional prefilled text and a
 * list of Values, all read-only and null when absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName

data class MissingFields(
    @SerializedName("name") val name: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("values") val values: List<Values>? = null,
    @SerializedName("prefilledData") val prefilledData: String? = null
)
