/*
 * Pairs account information with account products parsed by Gson; either part stays null when its
 * key is missing.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.local

import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("accountInformation") val accountInformation: AccountInformation? = null,
    @SerializedName("accountProducts") val accountProducts: AccountProducts? = null
)
