/*
 * Gson response holding an unread count (default 0) and a nullable account list.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts

import com.google.gson.annotations.SerializedName

data class AccountListResponse (
    @SerializedName("unreadCount") var unreadCount: Int = 0,
    @SerializedName("accounts") var accountItemsList: List<AccountItem>? = null
)
