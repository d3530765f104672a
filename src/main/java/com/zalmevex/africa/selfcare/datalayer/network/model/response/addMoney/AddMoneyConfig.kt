/*
 * Holds the list of add-money options parsed by Gson and an alignment string, both null when
 * absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName

data class AddMoneyConfig(

    @SerializedName("addMoneyOptions")
    var addMoneyOptions: ArrayList<AddMoneyOptions>? = null,
    @SerializedName("alignment")
    var alignment: String? = null
)
