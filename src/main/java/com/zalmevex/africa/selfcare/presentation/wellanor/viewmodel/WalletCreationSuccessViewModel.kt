/*
 * Prepares the success screen shown after a wallet is created or upgraded: localised labels, the
 * current and next tier limits, a congratulations greeting and whether Add Money is offered. Each
 * label starts as a string resource id and is listed by its key in emptyMap. The init block reads
 * the stored wallet type once. A Tier 1 wallet shows Tier 1 and Tier 2 limits from preferences,
 * and a Tier 2 wallet shows its own limits beside the Tier 3 limits held in Amount.commonUserData.
 * Any other type leaves every limit at 0.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import androidx.databinding.ObservableBoolean
import app.holders.Amount
import app.binding.TextFormat
import com.google.gson.Gson
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class WalletCreationSuccessViewModel(database: AppDatabase?) : HomeViewModel() {

    /* ---------------- LANGUAGE LABELS ---------------- */

    val dailyTransactionLimitLabel by lazy { ObservableValue<Any>(R.string.daily_transaction_limit) }
    val cumulativeTransactionLimitLabel by lazy { ObservableValue<Any>(R.string.cumulative_transaction_limit) }
    private val walletUpdateT2Message by lazy { ObservableValue<Any>(R.string.wallet_update_t2_message) }
    val level3WalletBenefits by lazy { ObservableValue<Any>(R.string.level_3_wallet_benefits) }
    val tier1ButtonMessage by lazy { ObservableValue<Any>(R.string.tier_1_button_message) }
    private val tier2Level2Message by lazy { ObservableValue<Any>(R.string.tier_2_level_2_message) }
    private val tier3Level2Message by lazy { ObservableValue<Any>(R.string.tier_3_level_2_message) }
    val unlimitedString by lazy { ObservableValue<Any>(R.string.unlimited_string) }
    val upgradeString by lazy { ObservableValue<Any>(R.string.upgrade_string) }
    private val closeLabel by lazy { ObservableValue<Any>(R.string.close) }
    private val addMoneyLabel by lazy { ObservableValue<Any>(R.string.add_money) }
    private val skipUnderline by lazy { ObservableValue<Any>(R.string.skip_underline) }
    private val congratulations by lazy { ObservableValue<Any>(R.string.congratulations) }
    val upgradeToHigherLimit by lazy { ObservableValue<Any>(R.string.upgrade_to_higher_limit) }

    /* ---------------- OBSERVABLE STATE ---------------- */

    val walletUpdateMessage = ObservableValue<Any?>(walletUpdateT2Message.value)

    val greeting = ObservableValue<Any>(0)

    val hasFirstName = ObservableValue<Boolean>(false)

    val tier1DailyLimit = ObservableValue<Any>(0)
    val tier2DailyLimit = ObservableValue<Any>(0)

    val tier2CumulativeLimit = ObservableValue<Any>(0)
    val tier1CumulativeLimit = ObservableValue<Any>(0)

    /**
     * The title and the text both start from the same label value.
     */
    val tier1ButtonTitle = ObservableValue<Any?>(tier1ButtonMessage.value)
    val tier1ButtonText = ObservableValue<Any?>(tier1ButtonMessage.value)
    /** Icon text beside the button; the Tier 2 case shows the lien approval prompt there. */
    val tier1ButtonIcon = ObservableValue<Any?>()
    /** Label filled by its key through the label map. */
    val lienApprovePrompt by lazy { ObservableValue<Any>() }
    val showKycStatusInfo = ObservableBoolean(false)

    /* ---------------- EVENTS ---------------- */

    val walletEvent = SingleLiveEvent<Any>()
    val closeEvent = SingleLiveEvent<Any>()

    /* ---------------- LOADING ---------------- */

    val isLoading = ObservableBoolean(false)

    /* ---------------- VISIBILITY FLAGS ---------------- */

    val showAddMoney = ObservableValue(
        TextFormat.isNotEmpty(
            (Gson().fromJson(
                PrefUtils.getStoredString("ConfigCountryData", ""),
                AppConfigCountryDataModel::class.java
            ) as AppConfigCountryDataModel?)?.addMoneyUri ?: ""
        )
    )

    /**
     * Read once, when the view model is built.
     */
    val msisdn = ObservableValue<Any>(AppUtils.getRegisteredNumber())

    /* ---------------- DYNAMIC TEXT ---------------- */

    var walletTypeText = ""
    var upgradeTitle = ""

    val isUnlimitedTier = ObservableValue(false)

    /* ---------------- INIT ---------------- */

    init {

        database?.let {
        }

        val walletType = PrefUtils.get("sc_wallet_type", "")

        if (walletType == WellaNorType.TIER1.value) {

            val tier1 = PrefUtils.getTier1Detail()
            // Each limit is formatted with decimals and a trailing .00 is dropped, so a formatted
            // 5000.00 shows as 5000 while 5000.50 keeps its decimals.
            tier1DailyLimit.set(
                TextFormat.formatAmountWithDecimals(tier1.dailyTransactionLimit)
                    .removeSuffix(".00")
            )

            tier1CumulativeLimit.set(
                TextFormat.formatAmountWithDecimals(tier1.cumulativeBalanceLimit)
                    .removeSuffix(".00")
            )

            val tier2 = PrefUtils.getTier2Detail()
            tier2DailyLimit.set(
                TextFormat.formatAmountWithDecimals(tier2.dailyTransactionLimit)
                    .removeSuffix(".00")
            )

            tier2CumulativeLimit.set(
                TextFormat.formatAmountWithDecimals(tier2.cumulativeBalanceLimit)
                    .removeSuffix(".00")
            )
        }

        else if (walletType == WellaNorType.TIER2.value) {

            // For a Tier 2 wallet the tier1 fields hold the wallet's own Tier 2 limits and the
            // tier2 fields hold the Tier 3 limits, so these field names mean current and next tier
            // rather than fixed tiers.
            val tier2 = PrefUtils.getTier2Detail()
            tier1DailyLimit.set(
                TextFormat.formatAmountWithDecimals(tier2.dailyTransactionLimit)
                    .removeSuffix(".00")
            )

            tier1CumulativeLimit.set(
                TextFormat.formatAmountWithDecimals(tier2.cumulativeBalanceLimit)
                    .removeSuffix(".00")
            )

            val update = Amount.commonUserData.tierLimits
            // A missing Tier 3 daily limit sets the field to null instead of leaving it at 0.
            tier2DailyLimit.set(
                update?.tier3?.dailyTransactionLimit?.let {
                    TextFormat.formatAmountWithDecimals(it)
                }?.removeSuffix(".00")
            )

            val cumulative = update?.tier3?.cumulativeBalanceLimit
            // Only the exact text Unlimited sets the flag, and the cumulative field then keeps its
            // initial 0; a missing value sets that field to null.
            if (cumulative == "Unlimited") {
                isUnlimitedTier.set(true)
            } else {
                isUnlimitedTier.set(false)
                tier2CumulativeLimit.set(
                    cumulative?.let {
                        TextFormat.formatAmountWithDecimals(it)
                    }?.removeSuffix(".00")
                )
            }
        }

        val firstName =
            PrefUtils.get("preference_am_first_name", "")

        if (TextFormat.isNotEmpty(firstName)) {

            hasFirstName.set(true)
            // Builds the resolved congratulations text, a space, the stored first name and an
            // exclamation mark; with no name the greeting stays at its initial 0.
            greeting.set("${HomeViewModel.resolveText(congratulations)} $firstName!")

        } else {
            hasFirstName.set(false)
        }
    }

    /**
     * Every label field is paired with its key here, including lienApprovePrompt, which has no
     * resource default; walletUpdateMessage and the tier1 button fields are copies and are not
     * listed.
     */
    override fun emptyMap(): Map<String?, ObservableValue<*>> =
        mapOf(
            "daily_transaction_limit" to dailyTransactionLimitLabel,
            "cumulative_transaction_limit" to cumulativeTransactionLimitLabel,
            "wallet_update_t2_message" to walletUpdateT2Message,
            "level_3_wallet_benefits" to level3WalletBenefits,
            "tier_1_button_message" to tier1ButtonMessage,
            "tier_3_level_2_message" to tier3Level2Message,
            "tier_2_level_2_message" to tier2Level2Message,
            "close" to closeLabel,
            "add_money" to addMoneyLabel,
            "upgrade_to_higher_limit" to upgradeToHigherLimit,
            "congratulations" to congratulations,
            "upgrade_string" to upgradeString,
            "skip_underline" to skipUnderline,
            "unlimited_string" to unlimitedString,
            "lien_approve_prompt" to lienApprovePrompt
        )

}
