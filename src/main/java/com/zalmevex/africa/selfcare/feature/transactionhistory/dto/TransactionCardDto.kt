/*
 * Holds one transaction-history record as mapped from JSON by Gson field names and passed between
 * Android components as a Parcelable. Computed properties and helper methods turn the raw fields
 * into display text: amounts prefixed with the currency or the naira sign, dates formatted through
 * DateUtils, and values taken from the ctas list either by position or by exact title. Every
 * helper reads only the constructor's read-only fields, so results can be recomputed at any time
 * and no call order is needed.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import android.graphics.Color
import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta
import com.zalmevex.africa.selfcare.utils.DateUtils
import app.extensions.formatAmountWithDecimals
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key closingBalance fills the property balanceAfter, while the name closingBalance
 * belongs to a formatted getter further down.
 */
@Parcelize
data class TransactionCardDto(
    @SerializedName("transactionType")
    val transactionType: String = "",
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("transactionId")
    val transactionId: String = "",
    @SerializedName("transactionIdText")
    val transactionIdText: String = "",
    @SerializedName("transactionDate")
    val transactionDate: Long = 0L,
    @SerializedName("statusCode")
    val statusCode: Int = 5,
    @SerializedName("state")
    val state: String = "",
    @SerializedName("category")
    val category: String = "",
    @SerializedName("closingBalance")
    val balanceAfter: String? = null,
    @SerializedName("ctas")
    val ctas: List<Cta>? = null,
    @SerializedName("transactionFlow")
    val transactionFlow: String? = null,
    @SerializedName("transactionTypeText")
    val transactionTypeText: String? = null,
    @SerializedName("senderMsisdn")
    val senderMsisdn: String? = null,
    @SerializedName("senderName")
    val senderName: String? = null,
    @SerializedName("receiverMsisdn")
    val receiverMsisdn: String? = null,
    @SerializedName("receiverName")
    val receiverName: String? = null,
    @SerializedName("transactionTypeMessage")
    val transactionTypeMessage: String? = null,
    @SerializedName("transactionTypeDetailKey")
    val transactionTypeDetailKey: String? = null,
    @SerializedName("transactionTypeDetailValue")
    val transactionTypeDetailValue: String? = null,
    @SerializedName("expense_category")
    val expenseCategory: String? = null
) : Parcelable {

    // Computed properties for UI
    val currencySymbol: String
        get() = "₦"

    // Joins the raw currency and amount with a space and no formatting, so currency USD and amount
    // 1500 give USD 1500.
    val currencyAndAmountText: String
        get() = "$currency $amount"

    val currencySymbolAndAmountText: String
        get() = "$currencySymbol ${amount.formatAmountWithDecimals()}"

    /**
     * Helper methods for position-based CTA access
     */
    fun ctaDeepLink(position: String): String? =
        ctas?.find { it.position.equals(position, true)}?.uri

    fun ctaStatusMessage(position: String): String =
        ctas?.find {
            // A match needs the position, compared ignoring case, and a title that lowercases to
            // one of the four status words; the first such cta wins, and null ctas or no match
            // gives an empty string.
            it.position.equals(position, true) && listOf(
                "successful",
                "failed",
                "in progress",
                "inprogress"
            ).contains(it.title.lowercase())
        }?.title ?: ""

    fun ctaStatusTitleColor(position: String): Int =
        ctas?.find {
            // Uses the same match as ctaStatusMessage; a missing or blank titleColor falls back to
            // black, while a non-blank string goes to Color.parseColor, which throws
            // IllegalArgumentException if it cannot parse it.
            it.position.equals(position, true) && listOf(
                "successful",
                "failed",
                "in progress",
                "inprogress"
            ).contains(it.title.lowercase())
        }?.titleColor.takeIf { !it.isNullOrBlank() }
            ?.let { Color.parseColor(it) } ?: Color.parseColor("#000000")

    fun ctaVisibility(position: String): Boolean =
        ctas?.any { it.position.equals(position, true)} ?: false

    // Unlike ctaVisibility(position), this is true whenever ctas is non-null, even for an empty
    // list.
    val ctaVisibility: Boolean
        get() = ctas != null

    val closingBalance: String
        get() = "₦ ${balanceAfter.formatAmountWithDecimals()}"


    // This and the following lookups compare title exactly, case included, and return the first
    // match's text, or null when ctas is null or nothing matches.
    val comment: String?
        get() = ctas?.find { it.title == "Comment" }?.text

    val tokenValue: String?
        get() = ctas?.find { it.title == "Token Value" }?.text

    val token: String?
        get() = ctas?.find { it.title == "Token" }?.text

    val bsstTokenValue: String?
        get() = ctas?.find { it.title == "BSST Token" }?.text

    val beneficiaryAccountNo: String?
        get() = ctas?.find { it.title == "Beneficiary Acct no." }?.text

    val beneficiaryBankName: String?
        get() = ctas?.find { it.title == "Beneficiary Bank Name" }?.text

    val sessionId: String?
        get() = ctas?.find { it.title == "Session ID" }?.text


    // With transactionIdText Ref and transactionId 42 this gives Ref : 42.
    val transactionCompleteText: String
        get() = "$transactionIdText : $transactionId"

    // UI helpers
    fun getTransactionDateText(format: String): String =
        DateUtils.formatTimestamp(transactionDate, format);


    // Requires both parts joined by transactionCompleteText to be non-empty.
    fun transactionIdVisibility(): Boolean =
        transactionId.isNotEmpty() && transactionIdText.isNotEmpty()
}
