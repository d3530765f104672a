/*
 * Gson-mapped bonus campaign response holding counters, banner texts and images, terms, an
 * optional claim action and transaction rows, plus two getters that format its string amounts for
 * display.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName
import app.binding.TextFormat

/**
 * Every property except claimNow has a non-null default, applied when its key is missing; amounts
 * default to "0" so the formatting getters still receive a number-like string.
 */
class SuperBonusTransactionResponse(
    @SerializedName("campaignDuration") var campaignDuration: Int = 0,
    @SerializedName("expiryText") var expiryText: String = "",
    @SerializedName("remainingDays") var remainingDays: Int = 0,
    @SerializedName("remainingAmount") var remainingAmount: String = "0",
    @SerializedName("bonusEarned") var bonusEarned: String = "0",
    @SerializedName("bannerTitle") var bannerTitle: String = "",
    @SerializedName("cashbackBannerTitle") var cashbackBannerTitle: String = "",
    @SerializedName("cashbackBannerBackgroundUri") var cashbackBannerBackgroundUri: String = "",
    @SerializedName("bannerIconUri") var bannerIconUri: String = "",
    @SerializedName("bannerBackgroundUri") var bannerBackgroundUri: String = "",
    @SerializedName("bonusEarnedText1") var bonusEarnedText1: String = "",
    @SerializedName("bonusEarnedText2") var bonusEarnedText2: String = "",
    @SerializedName("termsAndConditionText") var termsAndConditionText: String = "",
    @SerializedName("termsAndConditionUrl") var termsAndConditionUrl: String = "",
    @SerializedName("expiryDatePosition") var expiryDatePosition: String = "",
    @SerializedName("claimNow") var claimNow: SuperBonusClaimNow? = null,
    @SerializedName("bonusTransactionDetails") var bonusTransactionDetails: List<SuperBonusTransactionDetails> = emptyList()
) {

    /**
     * Recomputed from bonusEarned on each read, so it reflects later changes to that mutable
     * field.
     */
    val formattedBonusEarnedString: String
        get() = TextFormat.formatAmountWithDecimals(bonusEarned)

    /**
     * Same as above, for remainingAmount.
     */
    val formattedRemainingAmountString: String
        get() = TextFormat.formatAmountWithDecimals(remainingAmount)
}
