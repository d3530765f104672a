package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a missing title stays null.
 */
data class TabInfo(
    @b_2("title") val title: String? = null
)
