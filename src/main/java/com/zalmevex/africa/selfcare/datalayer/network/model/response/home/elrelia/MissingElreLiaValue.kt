/*
 * Gson-mapped choice entry carrying value, display text, key and state strings.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName

/**
 * All four properties are read-only and default to null, so changes need copy().
 */
data class MissingElreLiaValue(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("displayText")
    val displayText: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("state")
    val state: String? = null,
)
