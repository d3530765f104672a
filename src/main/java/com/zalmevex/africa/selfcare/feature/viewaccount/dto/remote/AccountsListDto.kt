/*
 * Wraps the "accountList" JSON array; the list itself may be null.
 */
package com.zalmevex.africa.selfcare.feature.viewaccount.dto.remote

import com.google.gson.annotations.SerializedName

data class AccountsListDto(
    @SerializedName("accountList")
    val accountList: List<AccountDto>? = null,
)
