/*
 * Maps the "transferMoneyOptions" JSON key to a mutable list of TransferMoneyOptions, starting
 * empty.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import com.google.gson.annotations.SerializedName

data  class TransferConfigResponse(
    @SerializedName("transferMoneyOptions")
    var transferMoneyOptions: ArrayList<TransferMoneyOptions> = arrayListOf()
)
