/*
 * Carries the referral code and its share message from the network and copies both into the domain
 * ReferEarnDetails.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import base.app.core.feature.referral.domain.model.ReferEarnDetails
import com.google.gson.annotations.SerializedName

data class ReferralCodeResponse(
    @SerializedName("referralMessage")
    var referralMessage: String? = null,

    @SerializedName("referralCode")
    var referralCode: String? = null
)


/**
 * No defaults are applied here, so a null referralCode or referralMessage stays null in the
 * domain.
 */
fun ReferralCodeResponse.toDomainModel(): ReferEarnDetails {
    return ReferEarnDetails(
      referralMessage = this.referralMessage,
      referralCode = this.referralCode
    )
}
