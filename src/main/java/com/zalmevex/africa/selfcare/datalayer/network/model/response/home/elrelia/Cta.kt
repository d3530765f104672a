/*
 * Gson-mapped call-to-action entry whose fields are all nullable, mutable strings, so any key
 * missing from the JSON leaves its field null and callers must null-check.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import com.google.gson.annotations.SerializedName

data class Cta(
    @SerializedName("colorCode") var colorCode: String? = null,
    @SerializedName("iconUrl") var iconUrl: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("position") var position: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("uri") var uri: String? = null
)
