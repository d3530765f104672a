/*
 * Models one loan partner read by Gson and builds display strings from its own fields and its
 * outstanding payment. The partner name is also read from a vendorName key.
 */
package com.zalmevex.africa.selfcare.feature.amloans.dto

import com.zalmevex.africa.selfcare.utils.DateFormatter
import com.google.gson.annotations.SerializedName

import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta

data class VendorItem(

    @SerializedName(value = "partnerName", alternate = ["vendorName"])
    val partnerName: String? = null,

    @SerializedName("iconUrl")
    val iconUrl: String? = null,

    @SerializedName("partnerCode")
    val partnerCode: String? = null,

    @SerializedName("tnc")
    val tnc: TermsAndConditionDto? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("loanAmount")
    val loanAmount: String? = null,

    @SerializedName("paid")
    val paid: Boolean? = false,

    @SerializedName("showRequestLoan")
    val showRequestLoan: Boolean? = false,

    @SerializedName("outstandingPayment")
    val outStandingPayment: OutstandingItem? = null,

    @SerializedName("footer")
    val footer: List<Cta>? = null

) {
    /**
     * Joins currency and amount with a space, so currency "KES" and amount "500" give "KES 500"; a
     * null part prints as "null".
     */
    fun totalLoanAmount(): String = "$currency $loanAmount"
    /**
     * A missing currency becomes empty text, leaving a leading space.
     */
    fun delayedFee(): String = "${outStandingPayment?.currency ?: ""} ${outStandingPayment?.delayedFees}"
    fun repaymentPeriodText(): String = "${outStandingPayment?.tenure} ${outStandingPayment?.tenureUnit}"
    /**
     * Empty when there is no outstanding payment.
     */
    fun payableAmount(): String = outStandingPayment?.let { "${it.currency} ${it.amount}"  } ?: ""
    /**
     * Converts dueDate to a Long before formatting, and returns empty text when it is absent.
     */
    fun getDate(format: String): String = outStandingPayment?.dueDate?.let { DateFormatter.getDateAndTime(format, it.toLong()) } ?: ""
}
