/*
 * Gson-mapped description of one input field with its name, placeholder, type and choice values.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName

/**
 * Only values is var and starts as an empty list; the others start null.
 */
data class MissingElreLiaField(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("placeholder")
    val placeholder: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("values")
    var values: List<MissingElreLiaValue>? = listOf()
)
