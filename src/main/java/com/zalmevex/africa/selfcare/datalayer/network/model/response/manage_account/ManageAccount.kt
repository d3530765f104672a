package com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account

import com.google.gson.annotations.SerializedName as b_2

/**
 * The item list may be null rather than empty; showAddAccount defaults to false.
 */
data class ManageAccount(
    @field:b_2("details")
    val manageAccountItems: List<ManageAccountItem>? = null,
    @field:b_2("showAddAccount")
    var showAddAccount: Boolean = false
)
