/*
 * Holds a wallet balance and currency that Gson fills from JSON and that can travel in an Android
 * Parcel, where CREATOR rebuilds it through the Parcel constructor.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletAccount(
    @SerializedName("walletBalance")
    var walletBalance:Double = -1.0,
    @SerializedName("currency")
    var currency:String=""): Parcelable {
    /**
     * Reads the double and then the string, in the order writeToParcel writes them. The !! throws
     * if the string read is null, but currency is never null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(walletBalance)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletAccount> {
        override fun createFromParcel(parcel: Parcel): WalletAccount {
            return WalletAccount(parcel)
        }

        override fun newArray(size: Int): Array<WalletAccount?> {
            return arrayOfNulls(size)
        }
    }
}
