package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike MissingElreLiaValue, state and later properties are reassignable; hasChild defaults
 * to false, isNationalIdRequired to null.
 */
data class Values(
    @b_2("displayText")
    val displayText: String? = null,
    @b_2("value")
    val value: String? = null,
    @b_2("key")
    val key: String? = null,
    @b_2("state")
    var state: String? = null,
    @b_2("isNationalIdRequired")
    var isNationalIdRequired: Boolean? = null,
    @b_2("hasChild")
    var hasChild: Boolean? = false,
    @b_2("id")
    var id: Int? = null
)
