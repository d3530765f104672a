package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus

import com.google.gson.annotations.SerializedName
import app.binding.TextFormat

/**
 * Data class representing a super bonus card item.
 */
data class SuperBonusCardItem(
    @field:SerializedName("bannerTitle")
    var bannerTitle: String = "",

    @field:SerializedName("bannerIconUri")
    var bannerIconUri: String = "",

    @field:SerializedName("bannerBackgroundUri")
    var bannerBackgroundUri: String = "",

    @field:SerializedName("bannerButtonTitle")
    var bannerButtonTitle: String = "",

    @field:SerializedName("bannerButtonBgColor")
    var bannerButtonBgColor: String = "",

    @field:SerializedName("bannerButtonPosition")
    var bannerButtonPosition: String = "",

    @field:SerializedName("popupTitle")
    var popupTitle: String = "",

    @field:SerializedName("popupIconUri")
    var popupIconUri: String = "",

    @field:SerializedName("expiryText")
    var expiryText: String = "",

    @field:SerializedName("popupBackgroundUri")
    var popupBackgroundUri: String = "",

    @field:SerializedName("popupText1")
    var popupText1: String = "",

    @field:SerializedName("popupText2")
    var popupText2: String = "",

    @field:SerializedName("popupButtonTitle")
    var popupButtonTitle: String = "",

    @field:SerializedName("popupButtonBgColor")
    var popupButtonBgColor: String = "",

    @field:SerializedName("popupButtonPosition")
    var popupButtonPosition: String = "",

    @field:SerializedName("campaignDuration")
    var campaignDuration: Int = 0,

    @field:SerializedName("uri")
    var uri: String = "",

    @field:SerializedName("remainingDays")
    var remainingDays: Int = 0,

    @field:SerializedName("remainingAmount")
    var remainingAmount: Double = 0.0,

    @field:SerializedName("bonusEarned")
    var bonusEarned: Double = 0.0,

    @field:SerializedName("hasCampaignEndedForUser")
    var hasCampaignEndedForUser: Boolean? = null,

    @field:SerializedName("cashbackBannerBackgroundUri")
    var cashbackBannerBackgroundUri: String? = null,

    @field:SerializedName("cashbackBannerButtonPosition")
    var cashbackBannerButtonPosition: String? = null,

    @field:SerializedName("cashbackBannerButtonTitle")
    var cashbackBannerButtonTitle: String? = null,

    @field:SerializedName("cashbackBannerText1")
    var cashbackBannerText1: String? = null,

    @field:SerializedName("cashbackBannerText2")
    var cashbackBannerText2: String? = null,

    @field:SerializedName("cashbackBannerText3")
    var cashbackBannerText3: String? = null,

    @field:SerializedName("cashbackPopupBackgroundUri")
    var cashbackPopupBackgroundUri: String? = null
) {
    /**
     * Returns the formatted remaining amount without a trailing ".00".
     */
    val formattedRemainingAmountString: String
        get() = TextFormat.formatAmountWithDecimals(remainingAmount.toString()).removeSuffix(".00")
}
