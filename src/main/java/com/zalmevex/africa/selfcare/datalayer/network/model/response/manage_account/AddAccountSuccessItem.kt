/*
 * Holds a wallet change result decoded by Gson: the previous and current wallet type, KYC status,
 * limits kept as strings, a completion flag, a message and a process instance id.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. As a result, a payload
 * without the status key reads as false, and other absent keys read as null.
 */
data class AddAccountSuccessItem(
    @field:SerializedName("cumulativeBalanceLimit")
    val cumulativeBalanceLimit: String? = null,
    @field:SerializedName("currentWalletType")
    val currentWalletType: String? = null,
    @field:SerializedName("dailyTransactionLimit")
    val dailyTransactionLimit: String? = null,
    @field:SerializedName("isCompleted")
    val isCompleted: Boolean? = null,
    @field:SerializedName("kycStatus")
    val kycStatus: String? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("prevWalletType")
    val prevWalletType: String? = null,
    @field:SerializedName("processInstanceId")
    val processInstanceId: String? = null,
    @field:SerializedName("status")
    val status: Boolean = false,
    @field:SerializedName("walletType")
    val walletType: String? = null
)
