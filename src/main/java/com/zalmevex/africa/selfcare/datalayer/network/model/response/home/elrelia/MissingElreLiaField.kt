package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default; values starts as an empty list, yet stays nullable and
 * reassignable.
 */
data class MissingElreLiaField(
    @b_2("name")
    val name: String? = null,
    @b_2("placeholder")
    val placeholder: String? = null,
    @b_2("type")
    val type: String? = null,
    @b_2("values")
    var values: List<MissingElreLiaValue>? = listOf()
)
