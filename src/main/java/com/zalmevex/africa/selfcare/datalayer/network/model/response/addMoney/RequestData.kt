/*
 * Models one money request from an add-money response, filled by Gson from the named JSON keys,
 * and adds helpers that turn its raw values into display text. convertLongToTime formats
 * createdOn, and getRequestHeading builds an HTML heading from amount, requestKey and name. Three
 * single footer slots sit beside the parsed footer list.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName
import app.binding.TextFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class RequestData(
    @SerializedName("name") var name: String? = null,
    @SerializedName("requestKey") var requestKey: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("referenceNo") var referenceNo: String? = null,
    @SerializedName("transactionId") var transactionId: String? = null,
    @SerializedName("amount") var amount: Double? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("expireOn") var expireOn: Long = 0,
    @SerializedName("createdOn") var createdOn: Long = 0,
    @SerializedName("acceptFlowType") var acceptFlowType: String? = null,
    @SerializedName("destination") var destination: String? = null,
    @SerializedName("msisdn") var msisdn: String? = null,
    @SerializedName("accountNumber") var accountNumber: String? = null,
    @SerializedName("branchCode") var branchCode: String? = null,
    @SerializedName("footer") var footer: ArrayList<Footer> = arrayListOf()
) {
    fun convertLongToTime(): String {
        // Two-digit day and month, a four-digit year and a 12-hour clock with an AM/PM marker;
        // Locale.US keeps the marker in English whatever the device locale.
        val DATE_FORMAT = "dd-MM-yyyy hh:mm a"
        try{
            // Date(Long) treats createdOn as milliseconds since the epoch, so the default of 0
            // formats as the epoch instant in the device time zone.
            val date = Date(createdOn)

            val format = SimpleDateFormat(DATE_FORMAT, Locale.US)

            return format.format(date)
        }catch (e:Exception){
            e.printStackTrace()
        }

        // Reached only when formatting throws, so callers get an empty string instead of an
        // exception.
        return ""
    }

    fun getRequestHeading(): String {
        val sbHeading: StringBuilder = StringBuilder()
        // The currency sign is wrapped in a coloured font tag and, together with the formatted
        // amount, in bold; requestKey and name follow as plain text separated by single spaces.
        sbHeading.append(
            "<b><font color=\"#EC1B24\">₦</font>${
                TextFormat.formatAmountWithDecimals(
                    amount.toString()
                )
            }</b> $requestKey $name"
        )
        return sbHeading.toString()
    }

    /**
     * Declared in the body rather than the constructor, so these start null and are left out of
     * the data-class equals, hashCode, toString and copy.
     */
    var leftFooter: Footer? = null
    var centerFooter: Footer? = null
    var rightFooter: Footer? = null

}
