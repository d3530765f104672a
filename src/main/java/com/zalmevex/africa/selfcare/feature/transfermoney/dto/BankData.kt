/*
 * Holds one bank's transfer details, read from JSON by Gson via the @SerializedName keys and
 * passed between Android components as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and Creator.createFromParcel must walk the fields in the same order.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * moneyTitle has no default, so every construction must pass it; show defaults to true and the
 * other flags to false.
 */
data class BankData(
    @SerializedName("bankID") var bankID: String? = "",
    @SerializedName("bankName") var bankName: String? = "",
    @SerializedName("branchCode") var branchCode: String? = "",
    @SerializedName("USSDCode") var ussdCode: String? = "",
    @SerializedName("flowType") var flowType: String? = "",
    @SerializedName("imageUrl") var imageUrl: String? = "",
    @SerializedName("message") var message: String? = "",
    @SerializedName("checkBalance") var checkBalance: Boolean = false,
    @SerializedName("isUSSDAvailable") var isUSSDAvailable: Boolean = false,
    @SerializedName("isNetBankingAllowed") var isNetBankingAllowed: Boolean = false,
    @SerializedName("show") var show: Boolean = true,
    @SerializedName("accountNumber") var accountNumber: String? = "",
    @SerializedName("netbankingUrl") var netbankingUrl: String? = "",
    @SerializedName("userGrade") var userGrade: String? = "",
    var confirmAccountNumber: String? = "",
    var moneyTitle: Any?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Order is seven strings, four flags as ints (1 true, 0 false), four strings, then moneyTitle;
     * reading mirrors it, so any added or moved field must change in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankID)
        parcel.writeString(bankName)
        parcel.writeString(branchCode)
        parcel.writeString(ussdCode)
        parcel.writeString(flowType)
        parcel.writeString(imageUrl)
        parcel.writeString(message)
        parcel.writeInt(if (checkBalance == true) 1 else 0)
        parcel.writeInt(if (isUSSDAvailable == true) 1 else 0)
        parcel.writeInt(if (isNetBankingAllowed == true) 1 else 0)
        parcel.writeInt(if (show == true) 1 else 0)
        parcel.writeString(accountNumber)
        parcel.writeString(netbankingUrl)
        parcel.writeString(userGrade)
        parcel.writeString(confirmAccountNumber)
        // writeValue tags the value's type so readValue can rebuild a String, an Int, null or
        // another type Parcel supports; a type Parcel cannot marshal fails here.
        when (moneyTitle) {
            is String -> parcel.writeValue(moneyTitle as String)
            is Int -> parcel.writeValue(moneyTitle as Int)
            else -> parcel.writeValue(moneyTitle)
        }
    }

    class Creator : Parcelable.Creator<BankData> {
        /**
         * readInt() != 0 turns the stored 1 or 0 back into a flag; readString may return null,
         * which the String? properties accept.
         */
        override fun createFromParcel(parcel: Parcel) =
            BankData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(BankData::class.java.classLoader),
            )

        override fun newArray(size: Int) = Array<BankData?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankData> = Creator()
    }
}
