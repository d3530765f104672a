/*
 * Pairs the entry list from the details key with a showAddAccount flag that defaults to false when
 * the key is missing.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account

import com.google.gson.annotations.SerializedName

data class ManageAccount(
    @field:SerializedName("details")
    val manageAccountItems: List<ManageAccountItem>? = null,
    @field:SerializedName("showAddAccount")
    var showAddAccount: Boolean = false
)
