package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName

/**
 * Unlike MissingElreLiaValue, state and later properties are reassignable; hasChild defaults
 * to false, isNationalIdRequired to null.
 */
data class Values(
    @SerializedName("displayText")
    val displayText: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("isNationalIdRequired")
    var isNationalIdRequired: Boolean? = null,
    @SerializedName("hasChild")
    var hasChild: Boolean? = false,
    @SerializedName("id")
    var id: Int? = null
)
