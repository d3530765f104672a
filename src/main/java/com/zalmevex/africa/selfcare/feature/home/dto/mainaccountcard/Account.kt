package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

/**
 * Represents a single account with its balances, postpaid details and call-to-action items.
 * Text fields default to empty strings; the nested details default to null.
 */
data class Account(
    @SerializedName("unreadCount") var unreadCount: Int? = 0,
    @SerializedName("lob") var lob: String = "",
    @SerializedName("siNumber") var siNumber: String = "",
    @SerializedName("circleId") var circleId: String = "",
    @SerializedName("bsbCircleId") var bsbCircleId: String = "",
    @SerializedName("account") var account: String = "",
    @SerializedName("airtimeBalanceInfo") var airtimeBalanceInfo: AirtimeBalanceInfo? = null,
    @SerializedName("voiceBalanceInfo") var voiceBalanceInfo: VoiceBalanceInfo? = null,
    @SerializedName("dataBalanceInfo") var dataBalanceInfo: DataBalanceInfo? = null,
    @SerializedName("postpaidAccountDetails") var postpaidAccountDetails: PostpaidAccountDetails? = null,
    @SerializedName("postpaidDataInfo") var postpaidDataInfo: PostpaidDataInfo? = null,
    @SerializedName("postpaidCreditLimit") var postpaidCreditLimit: PostpaidCreditLimit? = null,
    @SerializedName("postPaidAmountDue") var postPaidAmountDue: PostPaidAmountDue? = null,
    @SerializedName("ctas") var ctas: List<Cta>? = null
)
