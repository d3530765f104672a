/*
 * Holds four optional values that Gson fills from the JSON keys named in each @SerializedName; any
 * key missing from the JSON leaves its field null.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class ElreLia(
        @SerializedName("currentWalletTitle")
        val currentWalletTitle: String? = null,
        @SerializedName("showUpgrade")
        val showUpgrade: Boolean? = null,
        @SerializedName("showStatus")
        val showStatus: Boolean? = null,
        @SerializedName("isUpgradeInProcess")
        val isUpgradeInProcess: Boolean? = null
)
