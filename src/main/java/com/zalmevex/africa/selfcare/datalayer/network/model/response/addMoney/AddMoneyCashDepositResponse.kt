/*
 * Holds the cash deposit reply parsed by Gson: a status flag, an image with its text, a title and
 * a list of steps, each null when its key is absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName

data class AddMoneyCashDepositResponse(

    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("imageText")
    var imageText: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("steps")
    var steps : List<Steps>? = null
)
