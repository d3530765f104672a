package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults to an empty list, not null, when built without arguments.
 */
data  class TransferConfigResponse(
    @b_2("transferMoneyOptions")
    var transferMoneyOptions: ArrayList<TransferMoneyOptions> = arrayListOf()
)
