/*
 * Holds a response with a status code, a flag, text, a list of TransactionDetails and optional
 * fields, which Gson fills from JSON, and carries it through an Android Parcel. writeToParcel and
 * Creator.createFromParcel walk the fields in one fixed order. Each nested TransactionDetails
 * writes and reads its own fields in the middle of that stream, so the fields after the list line
 * up only if both sides keep the same order. The two nullable Booleans use a presence flag so that
 * null survives the round trip.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Gson fills showRateUs from the key showRateMe or the alternate key showRateUs, and writes it
 * back out under showRateMe.
 */
data class TransactionDetailsDto(
    @SerializedName("statusCode")  var statusCode: Int = 5,
    @SerializedName("status")  val status: Boolean = false,
    @SerializedName("message")  val message: String? = null,
    @SerializedName("title")  val title: String? = null,
    @SerializedName("transactionDetails")  val transactionDetails: List<TransactionDetails> = emptyList(),
    @SerializedName("redirectURL")  var redirectUrl: String? = null,
    @SerializedName(value = "showRateMe", alternate = ["showRateUs"])  var showRateUs: Boolean = false,
    @SerializedName("bonusMessage")  var bonusMessage: String? = null,
    @SerializedName("bonusIcon")  var bonusIcon: String? = null,
    @SerializedName("txnId")  var txnId: String? = null,
    @SerializedName("isIncorrectPIN")  val isIncorrectPIN: Boolean? = null,
    @SerializedName("isUserBlocked")  val isUserBlocked: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // statusCode is a non-null Int, so it is written directly with no presence flag, unlike
        // the nullable statusCode in TransactionDetails.
        parcel.writeInt(statusCode)
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(title)
        // The count is written first; the reader uses it to know how many TransactionDetails to
        // rebuild before it reads redirectUrl.
        parcel.writeInt(transactionDetails.size)
        for (details in transactionDetails) {
            details.writeToParcel(parcel, flags)
        }
        parcel.writeString(redirectUrl)
        parcel.writeInt(if (showRateUs) 1 else 0)
        parcel.writeString(bonusMessage)
        parcel.writeString(bonusIcon)
        parcel.writeString(txnId)
        // A nullable value is written as a presence flag followed by the value
        if (isIncorrectPIN == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Across the two ints there are three states: null is [0], false is [1, 0] and true is
            // [1, 1].
            parcel.writeInt(if (isIncorrectPIN) 1 else 0)
        }
        if (isUserBlocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUserBlocked) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TransactionDetailsDto> {
        override fun createFromParcel(source: Parcel): TransactionDetailsDto {
            val statusCode = source.readInt()
            val status = source.readInt() != 0
            val message = source.readString()
            val title = source.readString()
            val detailsCount = source.readInt()
            val transactionDetails = ArrayList<TransactionDetails>(detailsCount)
            // Each nested createFromParcel consumes exactly the ints and strings its writeToParcel
            // produced, which leaves the parcel positioned at redirectUrl.
            repeat(detailsCount) { transactionDetails.add(TransactionDetails.CREATOR.createFromParcel(source)) }
            val redirectUrl = source.readString()
            val showRateUs = source.readInt() != 0
            val bonusMessage = source.readString()
            val bonusIcon = source.readString()
            val txnId = source.readString()
            // The if condition reads the presence flag before the branch runs, so the value int is
            // read only when the flag is non-zero. For example, [1, 0] gives false and [0] gives
            // null.
            val isIncorrectPIN = if (source.readInt() == 0) null else source.readInt() != 0
            val isUserBlocked = if (source.readInt() == 0) null else source.readInt() != 0
            return TransactionDetailsDto(
                statusCode,
                status,
                message,
                title,
                transactionDetails,
                redirectUrl,
                showRateUs,
                bonusMessage,
                bonusIcon,
                txnId,
                isIncorrectPIN,
                isUserBlocked
            )
        }

        /**
         * newArray returns an array of nulls for the Parcelable machinery to fill.
         */
        override fun newArray(size: Int): Array<TransactionDetailsDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailsDto> = Creator()
    }
}
