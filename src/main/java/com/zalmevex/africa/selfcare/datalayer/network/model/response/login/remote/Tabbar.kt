package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields default to null when absent from input.
 */
data class Tabbar(
    @b_2("title") val title: String? = null,
    @b_2("uri") val uri: String? = null,
    @b_2("svg_url_selected") val svg_url_selected: String? = null,
    @b_2("svg_url_non_selected") val svg_url_non_selected: String? = null
)
