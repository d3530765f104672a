/*
 * Maps the app configuration JSON into a country, a language list and two tab lists. Each one
 * stays null when its key is absent, so callers must check before iterating.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.data.dto.Language

data class AppConfigResponse(
    @SerializedName("country")
    val country: Country? = null,
    @SerializedName("languageInfo")
    val languageInfo: List<Language>? = null,
    @SerializedName("tabInfo")
    val tabInfo: List<TabInfo>? = null,
    @SerializedName("tabbar")
    val tabbar: List<Tabbar>? = null
)
