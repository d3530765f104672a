package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an absent key leaves it null.
 */
data class Footer(
    @b_2("title")  var title: String? = null,
    @b_2("colorCode")  var colorCode: String? = null,
    @b_2("position")  var position: String? = null,
    @b_2("action")  var action: String? = null
)
