/*
 * Carries the outcome of a money transfer as a Gson-mapped data class: status and messages, the
 * transaction detail rows, bonus and game prompts, PIN and blocking flags, and an optional payment
 * banner. It is also Parcelable, so it can be written into a Parcel and rebuilt from one. The
 * private Parcel constructor must read values in exactly the order writeToParcel writes them. A
 * new field has to go into the same position in both, or every later value is read misaligned.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson maps each property from its serialized name. showRateUs is filled from either a
 * "showRateMe" or a "showRateUs" key when reading JSON, and it is written out as "showRateMe".
 */
data class SuccessDto(
    @SerializedName("statusCode") val statusCode: String = "5",
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("closed") val closed: String? = null,
    @SerializedName("transactionDetail") val transactionDetail: List<TransactionDetail>? = null,
    @SerializedName("redirectURL") var redirectUrl: String? = null,
    @SerializedName("showMarkAsFavourite") val showMarkAsFavourite: Boolean = false,
    @SerializedName("showRateMe", alternate = ["showRateUs"]) var showRateUs: Boolean = false,
    @SerializedName("bonusMessage") var bonusMessage: String? = null,
    @SerializedName("bonusIcon") var bonusIcon: String? = null,
    @SerializedName("showGame") var showGame: Boolean? = false,
    @SerializedName("gameType") var gameType: String? = null,
    @SerializedName("gameCode") var gameCode: String? = null,
    @SerializedName("numberOfSpins") var numberOfSpins: Int? = 1,
    @SerializedName("txnId") var txnId: String? = null,
    @SerializedName("isIncorrectPIN") val isIncorrectPIN: Boolean? = null,
    @SerializedName("isUserBlocked") val isUserBlocked: Boolean? = null,
    @SerializedName("secretCode") val secretCode: String? = null,
    @SerializedName("secretCodeMessage") val secretCodeMessage: String? = null,
    @SerializedName("superBonusMessage") val superBonusMessage: String? = null,
    @SerializedName("transactionTypeDetailKey") val transactionTypeDetailKey: String? = null,
    @SerializedName("transactionTypeDetailValue") val transactionTypeDetailValue: String? = null,
    @SerializedName("accountCreationStatus") var accountCreationStatus: String? = null,
    @SerializedName("actionButtonText") var actionButtonText: String? = null,
    @SerializedName("detailDesc") var detailDesc: String? = null,
    @SerializedName("payerLimitReached") var payerLimitReached: Boolean? = null,
    @SerializedName("paymentBanner") val paymentBanner: PaymentBanner? = null
) : Parcelable {
    // Reads the fields in the order written by writeToParcel; nullable values are preceded by a presence flag.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(), parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // This block runs only after a presence flag of 1. The next int is the element count,
            // and each element is rebuilt by TransactionDetail.CREATOR, consuming exactly the
            // values its writeToParcel produced.
            val size = parcel.readInt()
            val list = ArrayList<TransactionDetail>(size)
            repeat(size) { list.add(TransactionDetail.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) PaymentBanner.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    // Booleans are written as 1 or 0, and the reader treats any nonzero value as true. Strings go
    // through writeString, which carries null by itself, so they need no separate presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // statusCode is non-null here, which matters because the constructor reads it back
            // with !! and would throw on null.
            writeString(statusCode)
            writeInt(if (status) 1 else 0)
            writeString(message)
            writeString(title)
            writeString(closed)
            // Null and empty lists stay distinct. Null writes only 0, while an empty list writes 1
            // then 0 and is rebuilt as an empty list, not null.
            if (transactionDetail == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(transactionDetail.size)
                // Each item is written inline, so its bytes sit between the count and redirectUrl.
                for (item in transactionDetail) {
                    item.writeToParcel(parcel, flags)
                }
            }
            writeString(redirectUrl)
            writeInt(if (showMarkAsFavourite) 1 else 0)
            writeInt(if (showRateUs) 1 else 0)
            writeString(bonusMessage)
            writeString(bonusIcon)
            // Nullable Booleans take one or two ints. Null writes 0; false writes 1, 0; true
            // writes 1, 1.
            if (showGame == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (showGame!!) 1 else 0)
            }
            writeString(gameType)
            writeString(gameCode)
            // With numberOfSpins = 5 this writes 1, 5, and null writes only 0. A null value
            // therefore survives the round trip instead of turning into 1.
            if (numberOfSpins == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(numberOfSpins!!)
            }
            writeString(txnId)
            if (isIncorrectPIN == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isIncorrectPIN) 1 else 0)
            }
            if (isUserBlocked == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isUserBlocked) 1 else 0)
            }
            writeString(secretCode)
            writeString(secretCodeMessage)
            writeString(superBonusMessage)
            writeString(transactionTypeDetailKey)
            writeString(transactionTypeDetailValue)
            writeString(accountCreationStatus)
            writeString(actionButtonText)
            writeString(detailDesc)
            if (payerLimitReached == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (payerLimitReached!!) 1 else 0)
            }
            // The banner comes last. It is marked by the flag 1 and then written inline through
            // its own writeToParcel, which PaymentBanner.CREATOR reads back.
            if (paymentBanner == null)
                writeInt(0)
            else {
                writeInt(1)
                paymentBanner.writeToParcel(parcel, flags)
            }
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
    // unparcel this class.
    companion object CREATOR : Parcelable.Creator<SuccessDto> {
        override fun createFromParcel(parcel: Parcel): SuccessDto {
            return SuccessDto(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<SuccessDto?> {
            return arrayOfNulls(size)
        }
    }

}
