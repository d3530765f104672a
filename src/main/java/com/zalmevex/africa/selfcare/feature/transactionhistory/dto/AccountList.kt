/*
 * Gson-deserialized holder for the "accountList" JSON array of transaction accounts; may be null.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import com.google.gson.annotations.SerializedName

data class AccountList(
    @field:SerializedName("accountList")
    val accountList: List<TransactionAccountDto>? = null
)
