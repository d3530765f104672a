/*
 * Groups the add-money and send-money option lists, recent transactions and two bank lists under
 * their JSON keys.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Each list is nullable, so callers must treat a missing section as null rather than as empty.
 */
data class TransferMoneyConfig(
    @SerializedName("addMoneyOptions")var addMoneyOptions: List<TransferMoneyOptions>? = null,
    @SerializedName("sendMoneyOptions")var sendMoneyOptions: List<TransferMoneyOptions>? = null,
    @SerializedName("recentTransactions")var recentTransactions: List<RecentTransactions>? = null,
    @SerializedName("myBankList")var myBankList: List<BankData>? = null,
    @SerializedName("otherBankList")var otherBankList: List<BankData>? = null
)
