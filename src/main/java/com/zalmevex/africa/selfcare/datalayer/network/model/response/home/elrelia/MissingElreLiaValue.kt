package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName as b_2

/**
 * All read-only and nullable; building it without arguments leaves every property null.
 */
data class MissingElreLiaValue(
    @b_2("value")
    val value: String? = null,
    @b_2("displayText")
    val displayText: String? = null,
    @b_2("key")
    val key: String? = null,
    @b_2("state")
    val state: String? = null,
)
