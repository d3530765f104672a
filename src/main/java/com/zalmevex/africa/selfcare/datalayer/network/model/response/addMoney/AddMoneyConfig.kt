package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null. The options are kept in a mutable ArrayList rather than a read-only
 * List.
 */
data class AddMoneyConfig(

    @b_2("addMoneyOptions")
    var addMoneyOptions: ArrayList<AddMoneyOptions>? = null,
    @b_2("alignment")
    var alignment: String? = null
)
