/*
 * Gson model that wraps the "accounts" JSON array as a list, left null when the key is absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code

import com.google.gson.annotations.SerializedName

data class AccountsListResponse(
    @SerializedName("accounts")
    val accountList: List<Account>? = null
)
