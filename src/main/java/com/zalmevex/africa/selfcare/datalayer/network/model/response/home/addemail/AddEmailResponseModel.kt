package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail

import com.google.gson.annotations.SerializedName as b_2

/**
 * cards is nullable, so callers must check it before reading emailupdate.
 */
data class AddEmailResponseModel(
    @b_2("cards") val cards: Cards? = null
)
