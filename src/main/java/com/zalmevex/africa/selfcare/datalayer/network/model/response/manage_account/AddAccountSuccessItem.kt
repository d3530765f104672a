package com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only status is non-null and defaults to false; isCompleted stays null when unset, so unset and
 * false differ there.
 */
data class AddAccountSuccessItem(
    @field:b_2("cumulativeBalanceLimit")
    val cumulativeBalanceLimit: String? = null,
    @field:b_2("currentWalletType")
    val currentWalletType: String? = null,
    @field:b_2("dailyTransactionLimit")
    val dailyTransactionLimit: String? = null,
    @field:b_2("isCompleted")
    val isCompleted: Boolean? = null,
    @field:b_2("kycStatus")
    val kycStatus: String? = null,
    @field:b_2("message")
    val message: String? = null,
    @field:b_2("prevWalletType")
    val prevWalletType: String? = null,
    @field:b_2("processInstanceId")
    val processInstanceId: String? = null,
    @field:b_2("status")
    val status: Boolean = false,
    @field:b_2("walletType")
    val walletType: String? = null
)
