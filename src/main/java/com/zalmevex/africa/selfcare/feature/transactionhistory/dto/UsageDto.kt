/*
 * Describes one usage history entry for a call, an SMS or data, and builds the display strings a
 * list row shows from its fields.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class UsageDto(
    @SerializedName("usageType")
    val usageType: Usage = Usage.OTHER,
    @SerializedName("destinationText")
    val destinationText: String? = "",
    @SerializedName("destinationMsisdn")
    val destinationMsisdn: String? = "",
    @SerializedName("operatorText")
    val operatorText: String? = "",
    @SerializedName("operator")
    val operator: String? = "",
    @SerializedName("chargesText")
    val chargesText: String? = "",
    @SerializedName("amount")
    val amount: String? = "",
    @SerializedName("currency")
    val currency: String? = "",
    @SerializedName("transactionDate")
    val transactionDate: Long = 0,
    @SerializedName("imageUrl")
    val imageUrl: String? = "",
    @SerializedName("durationText")
    val durationText: String? = "",
    @SerializedName("duration")
    val duration: String? = "",
    @SerializedName("dataUsed")
    val dataUsed: String? = "",
    @SerializedName("dataUnit")
    val dataUnit: String? = "",
) {
    /**
     * A null part prints as the text "null", so destinationText "To" with a null number gives "To
     * - null".
     */
    fun destinationDisplayText(): String = "$destinationText - $destinationMsisdn"
    fun durationDisplayText(): String = "$durationText - $duration"
    /**
     * A null or blank number or duration hides the matching row, which keeps the display text
     * above from being shown.
     */
    fun showDestination(): Boolean = !destinationMsisdn.isNullOrBlank()
    fun showDuration(): Boolean = !duration.isNullOrBlank()
    val isDataType: Boolean
        get() = usageType == Usage.DATA
    /**
     * The amount is passed in rather than read from the field, so a caller can format it first:
     * currency "USD" with "5.00" gives "USD 5.00".
     */
    fun getCurrencyAndAmountText(amount: String) = "$currency $amount"
    fun getDataUsageAndUnitText(dataUsed: String) = "$dataUsed $dataUnit"

    // Formats the transaction timestamp with the given pattern in UTC.
    fun getTransactionDateText(format: String): String {
        // transactionDate is taken as epoch milliseconds, and the calendar only supplies the UTC
        // zone for the formatter.
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        val timeZone = calendar.timeZone
        // A new formatter is built on each call with the default locale, and an invalid pattern
        // makes this constructor throw IllegalArgumentException.
        val dateFormat = SimpleDateFormat(format)
        dateFormat.timeZone = timeZone
        // With the default of 0, pattern "dd/MM/yyyy" gives "01/01/1970".
        return dateFormat.format(Date(transactionDate))
    }
}
