package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so code reading this must handle a missing status, steps list or
 * image. A null status is not the same as false.
 */
data class AddMoneyCashDepositResponse(

    @b_2("status")
    var status: Boolean? = null,
    @b_2("imageText")
    var imageText: String? = null,
    @b_2("imageUrl")
    var imageUrl: String? = null,
    @b_2("title")
    var title: String? = null,
    @b_2("steps")
    var steps : List<Steps>? = null
)
