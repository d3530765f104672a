/*
 * Carries the outcome of a transaction for a thank-you screen: status, title, message, a list of
 * key/value detail rows, optional bonus, game and favourite flags, and a transaction id. Field
 * names are bound to JSON keys through Gson annotations, and the Kotlin name statusCode reads the
 * key responseCode. The object can also be passed through an Android Parcel. writeToParcel and the
 * Parcel constructor form a pair that must read and write the same fields in the same order.
 */
package com.zalmevex.africa.selfcare.feature.thankyou.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionDetail(
    @SerializedName("status")
    var status: Boolean = false,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("responseCode")
    var statusCode: Int = 5,
    @SerializedName("showRateUs")
    var showRateUs: Boolean = false,
    @SerializedName("transactionDetail")
    var transactionDetailList: List<TransactionDetailList>? = null,
    @SerializedName("bonusMessage")
    var bonusMessage: String? = "",
    @SerializedName("bonusIcon")
    var bonusIcon: String? = "",
    @SerializedName("showMarkAsFavourite")
    var showMarkAsFavourite: Boolean = false,
    @SerializedName("showDoAnotherTransaction")
    var showDoAnotherTransaction: Boolean = true,
    @SerializedName("showGame")
    var showGame: Boolean? = false,
    @SerializedName("gameType")
    var gameType: String? = null,
    @SerializedName("gameCode")
    var gameCode: String? = null,
    @SerializedName("numberOfSpins")
    var numberOfSpins: Int?=1,
    @SerializedName("txnId")
    var txnId: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field in one must be mirrored in the other, or every later field is read from
     * the wrong slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        // presence marker, then size, then the items
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<TransactionDetailList>(size)
            for (i in 0 until size) {
                // Each item reads its own two strings from the same parcel, so all items are
                // consumed before the reader moves on to bonusMessage.
                list.add(TransactionDetailList.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Booleans go out as 1 or 0, and the nullable list, showGame and numberOfSpins are each
     * preceded by a 1/0 presence marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(statusCode)
        parcel.writeInt(if (showRateUs) 1 else 0)
        val list = transactionDetailList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(bonusMessage)
        parcel.writeString(bonusIcon)
        parcel.writeInt(if (showMarkAsFavourite) 1 else 0)
        parcel.writeInt(if (showDoAnotherTransaction) 1 else 0)
        // For a null showGame only the marker 0 is written and the reader returns null without
        // reading a value; for true, 1 then 1 is written.
        if (showGame==null) parcel.writeInt(0) else parcel.writeInt(1)
        showGame?.let{
            parcel.writeInt(if (it) 1 else 0)
        }
        parcel.writeString(gameType)
        parcel.writeString(gameCode)
        // Example: numberOfSpins = 3 writes 1 then 3, and null writes just 0, which keeps later
        // fields aligned.
        if (numberOfSpins==null) parcel.writeInt(0) else
            parcel.writeInt(1)
        numberOfSpins?.let{
            parcel.writeInt(it)
        }
        parcel.writeString(txnId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetail> =
            object : Parcelable.Creator<TransactionDetail> {
                override fun createFromParcel(parcel: Parcel): TransactionDetail {
                    return TransactionDetail(parcel)
                }

                override fun newArray(size: Int): Array<TransactionDetail?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
