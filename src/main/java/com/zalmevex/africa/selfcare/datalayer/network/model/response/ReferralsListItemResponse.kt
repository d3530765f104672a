/*
 * Describes one referred person and the benefit earned for them, as parsed by Gson, and copies
 * every field into the domain ReferralsListItem.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response

import base.app.core.feature.referral.domain.model.ReferralsListItem
import com.google.gson.annotations.SerializedName

/**
 * Every string here is nullable, while benefitReceivedDate is a non-null Long that defaults to 0
 * when the value is absent.
 */
data class ReferralsListItemResponse(
    @SerializedName("benName")
    val benName: String? = null,

    @SerializedName("benNumber")
    val benNumber: String? = null,

    @SerializedName("benefitType")
    val benefitType: String? = null,

    @SerializedName("benefitValue")
    val benefitValue: String? = null,

    @SerializedName("benefitUnit")
    val benefitUnit: String? = null,

    @SerializedName("benefitReceivedDate")
    val benefitReceivedDate: Long = 0
)

/**
 * No conversion happens here, so a benefitReceivedDate of 0 or a null benefitValue reaches the
 * domain unchanged.
 */
fun ReferralsListItemResponse.toDomainModel(): ReferralsListItem {
  return ReferralsListItem(
    benName = this.benName,
    benNumber = this.benNumber,
    benefitType = this.benefitType,
    benefitValue = this.benefitValue,
    benefitUnit = this.benefitUnit,
    benefitReceivedDate = this.benefitReceivedDate,
    )
}
