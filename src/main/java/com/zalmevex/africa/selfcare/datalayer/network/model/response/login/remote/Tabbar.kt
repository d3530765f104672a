/*
 * Gson maps one tab bar entry: its title, uri and two icon URLs.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class Tabbar(
    @SerializedName("title") val title: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("svg_url_selected") val svg_url_selected: String? = null,
    @SerializedName("svg_url_non_selected") val svg_url_non_selected: String? = null
)
