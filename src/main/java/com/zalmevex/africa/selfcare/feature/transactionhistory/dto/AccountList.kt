package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both the property and its default are nullable, so an absent list stays null rather than
 * becoming empty.
 */
data class AccountList(
    @field:b_2("accountList")
    val accountList: List<TransactionAccountDto>? = null
)
