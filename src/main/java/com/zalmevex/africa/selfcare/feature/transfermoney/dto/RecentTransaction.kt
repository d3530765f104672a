/*
 * Gson wrapper whose recentTransactions array fills a nullable list of RecentTransactions entries.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class RecentTransaction(
    @SerializedName("recentTransactions") val recentTransaction: List<RecentTransactions>? = null
)
