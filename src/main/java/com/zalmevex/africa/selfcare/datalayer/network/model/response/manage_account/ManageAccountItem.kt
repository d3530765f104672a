/*
 * Holds one manage-account entry that Gson fills from the JSON keys named in its annotations, with
 * the declared defaults otherwise. The two limit methods never read the parsed fields. Instead,
 * they read the stored login wallet type and that tier's saved details from PrefUtils, so they
 * only give a value once those preferences have been written.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account

import com.google.gson.annotations.SerializedName
import app.binding.TextFormat
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.PrefUtils

data class ManageAccountItem(
    @SerializedName("cumulativeBalance")
    val cumulativeBalance: String = "",
    @SerializedName("showUpgrade")
    val showUpgrade: Boolean = false,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("transactionLimit")
    val transactionLimit: String = "",
    @SerializedName("level")
    val level: String = "",


 ) {
    // Limits are taken from the stored details of the logged-in wallet tier.
    fun getFormattedCumulativeLimit(): String {
        // Commas are stripped before formatting, so "1,000,000" becomes "1000000". The third tier
        // returns that stripped text without formatting, a null tier-3 limit falls through to ""
        // via the elvis, and an unmatched wallet type also gives "".
        return (if (PrefUtils.getLockScreenPrefs("preference_login_wallet_type") == WellaNorType.TIER1.value)
            TextFormat.formatAmountWithDecimals(PrefUtils.getTier1Detail().cumulativeBalanceLimit?.replace(",", ""))
        else if (PrefUtils.getLockScreenPrefs("preference_login_wallet_type") == WellaNorType.TIER2.value)
            TextFormat.formatAmountWithDecimals(PrefUtils.getTier2Detail().cumulativeBalanceLimit?.replace(",", ""))
        else if (PrefUtils.getLockScreenPrefs("preference_login_wallet_type") == WellaNorType.TIER3.value)
            PrefUtils.getTier3Detail().cumulativeBalanceLimit?.replace(",", "")
        else "") ?: ""
    }

    /**
     * Works the same way as the cumulative limit but reads the daily limit, so both methods depend
     * on the same stored wallet type.
     */
    fun getFormattedTransactionLimit(): String {
        // All three tiers pass through formatAmountWithDecimals here, and an unmatched wallet type
        // yields "".
        return (if (PrefUtils.getLockScreenPrefs("preference_login_wallet_type") == WellaNorType.TIER1.value)
            TextFormat.formatAmountWithDecimals(PrefUtils.getTier1Detail().dailyTransactionLimit?.replace(",", ""))
        else if (PrefUtils.getLockScreenPrefs("preference_login_wallet_type") == WellaNorType.TIER2.value)
            TextFormat.formatAmountWithDecimals(PrefUtils.getTier2Detail().dailyTransactionLimit?.replace(",", ""))
        else if (PrefUtils.getLockScreenPrefs("preference_login_wallet_type") == WellaNorType.TIER3.value)
            TextFormat.formatAmountWithDecimals(PrefUtils.getTier3Detail().dailyTransactionLimit?.replace(",", ""))
        else "") ?: ""
    }
}
