package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a no-argument constructor also exists.
 */
data class Steps(
    @b_2("title")
    var title: String? = null,
    @b_2("description")
    var description: String? = null
)
