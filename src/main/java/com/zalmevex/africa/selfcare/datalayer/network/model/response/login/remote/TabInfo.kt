/*
 * Gson maps a JSON "title" key here; it stays null when absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class TabInfo(
    @SerializedName("title") val title: String? = null
)
