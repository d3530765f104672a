/*
 * Gson root object whose cards is null when the JSON omits that key.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail

import com.google.gson.annotations.SerializedName

data class AddEmailResponseModel(
    @SerializedName("cards") val cards: Cards? = null
)
