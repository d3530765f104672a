/*
 * Models one reversal record as Gson builds it, where each field defaults to null when its JSON
 * key is absent. Helper methods turn the raw data into display values: getDate turns txnDate into
 * epoch milliseconds, and the footer and cta helpers look up an entry by a position key. Each
 * lookup takes the first entry whose position matches ignoring case; with no list or no match they
 * fall back to an empty title, a fixed colour string or false.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.remote

import com.zalmevex.africa.selfcare.utils.ResourceUtils
import com.fentedex.smartcash.R
import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard.Cta
import java.text.SimpleDateFormat

data class ManageReversalDto(
    @SerializedName("amount")
    val amount : Double? = null,
    @SerializedName("closingBalance")
    val closingBalance : Double? = null,
    @SerializedName("ctas")
    val ctas: List<Cta>? = null,
    @SerializedName("currency")
    val currency : String? = null,
    @SerializedName("footer")
    val footer : List<Footer>? = null,
    @SerializedName("intialTxnDate")
    val intialTxnDate : Long? = null,
    @SerializedName("recipientName")
    val recipientName : String? = null,
    @SerializedName("recipientNumber")
    val recipientNumber : String? = null,
    @SerializedName("subTitle")
    val subTitle : String? = null,
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("transactionDate")
    val transactionDate : Long? = null,
    @SerializedName("transactionId")
    val transactionId : String? = null,
    @SerializedName("transaction")
    val transaction : String? = null,
    @SerializedName("txnDate")
    val txnDate : String? = null,

    ) {
    // Parses txnDate with the app's date format; 0 when it is missing or cannot be parsed.
    fun getDate(): Long {
        txnDate?.let {
            return try {
                // A new formatter is built on each call from a string resource, so parsing follows
                // the device's default locale and time zone; a null parse result also yields 0.
                SimpleDateFormat(ResourceUtils.getString(R.string.date_time_format_10)).parse(it)?.time ?: 0L
            } catch (e: Exception) {
                0L
            }
        }
        return 0L
    }

    fun footerText(position : String) : String {
        // An entry whose position is null never matches, since a null receiver is never equal to
        // the non-null key; if two entries share a position, only the first is used.
        return footer?.firstOrNull{it.position.equals(position, ignoreCase = true)}?.title ?: ""
    }

    fun ctaText(position : String) : String {
        return ctas?.firstOrNull{it.position.equals(position, ignoreCase = true)}?.title ?: ""
    }

    fun footerTitleColor(position : String) : String {
        return footer?.firstOrNull{it.position.equals(position, ignoreCase = true)}?.titleColor ?: "#01A9F4"
    }

    fun ctaTitleColor(position : String) : String {
        return ctas?.firstOrNull{it.position.equals(position, ignoreCase = true)}?.titleColor ?: "#01A9F4"
    }

    fun footerVisibility(position : String) : Boolean {
        // Presence depends only on the position match, so an entry with a null title still counts
        // as visible while footerText returns an empty string for it.
        return footer?.firstOrNull{it.position.equals(position, ignoreCase = true)} != null
    }

    fun ctaVisibility(position : String) : Boolean {
        return ctas?.firstOrNull{it.position.equals(position, ignoreCase = true)} != null
    }
}
