package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName as b_2
import app.binding.TextFormat

/**
 * Data class representing a super bonus card item.
 */
data class SuperBonusCardItem(
    @field:b_2("bannerTitle")
    var bannerTitle: String = "",

    @field:b_2("bannerIconUri")
    var bannerIconUri: String = "",

    @field:b_2("bannerBackgroundUri")
    var bannerBackgroundUri: String = "",

    @field:b_2("bannerButtonTitle")
    var bannerButtonTitle: String = "",

    @field:b_2("bannerButtonBgColor")
    var bannerButtonBgColor: String = "",

    @field:b_2("bannerButtonPosition")
    var bannerButtonPosition: String = "",

    @field:b_2("popupTitle")
    var popupTitle: String = "",

    @field:b_2("popupIconUri")
    var popupIconUri: String = "",

    @field:b_2("expiryText")
    var expiryText: String = "",

    @field:b_2("popupBackgroundUri")
    var popupBackgroundUri: String = "",

    @field:b_2("popupText1")
    var popupText1: String = "",

    @field:b_2("popupText2")
    var popupText2: String = "",

    @field:b_2("popupButtonTitle")
    var popupButtonTitle: String = "",

    @field:b_2("popupButtonBgColor")
    var popupButtonBgColor: String = "",

    @field:b_2("popupButtonPosition")
    var popupButtonPosition: String = "",

    @field:b_2("campaignDuration")
    var campaignDuration: Int = 0,

    @field:b_2("uri")
    var uri: String = "",

    @field:b_2("remainingDays")
    var remainingDays: Int = 0,

    @field:b_2("remainingAmount")
    var remainingAmount: Double = 0.0,

    @field:b_2("bonusEarned")
    var bonusEarned: Double = 0.0,

    @field:b_2("hasCampaignEndedForUser")
    var hasCampaignEndedForUser: Boolean? = null,

    @field:b_2("cashbackBannerBackgroundUri")
    var cashbackBannerBackgroundUri: String? = null,

    @field:b_2("cashbackBannerButtonPosition")
    var cashbackBannerButtonPosition: String? = null,

    @field:b_2("cashbackBannerButtonTitle")
    var cashbackBannerButtonTitle: String? = null,

    @field:b_2("cashbackBannerText1")
    var cashbackBannerText1: String? = null,

    @field:b_2("cashbackBannerText2")
    var cashbackBannerText2: String? = null,

    @field:b_2("cashbackBannerText3")
    var cashbackBannerText3: String? = null,

    @field:b_2("cashbackPopupBackgroundUri")
    var cashbackPopupBackgroundUri: String? = null
) {
    /**
     * Returns the formatted remaining amount without a trailing ".00".
     */
    val formattedRemainingAmountString: String
        get() = TextFormat.formatAmountWithDecimals(remainingAmount.toString()).removeSuffix(".00")
}
