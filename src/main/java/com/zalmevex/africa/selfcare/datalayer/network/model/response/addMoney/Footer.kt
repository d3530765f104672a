/*
 * One footer entry from an add-money response; Gson fills each field from its named JSON key,
 * leaving absent ones null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("title")  var title: String? = null,
    @SerializedName("colorCode")  var colorCode: String? = null,
    @SerializedName("position")  var position: String? = null,
    @SerializedName("action")  var action: String? = null
)
