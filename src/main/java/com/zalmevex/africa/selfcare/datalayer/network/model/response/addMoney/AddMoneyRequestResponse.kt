package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName

/**
 * Response model holding the received and sent add money requests
 */
data class AddMoneyRequestResponse(

    @SerializedName("status")
    var status: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("receivedRequests")
    var receivedRequests: ArrayList<RequestData> = ArrayList(),

    @SerializedName("requestsSent")
    var requestsSent: ArrayList<RequestData> = ArrayList()
)
