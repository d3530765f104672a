/*
 * Holds prepaid entries both as a list and as a map keyed by string; either one, or any entry, may
 * be null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.local

import com.google.gson.annotations.SerializedName

data class AccountProducts(
    @SerializedName("prepaid") val prepaid: List<Prepaid?>? = null,
    @SerializedName("prepaidProductMap") val prepaidProductMap: Map<String, Prepaid?>? = null
)
