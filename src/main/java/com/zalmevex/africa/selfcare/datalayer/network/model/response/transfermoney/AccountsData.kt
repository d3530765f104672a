/*
 * Models one account entry from the transfer-money accounts response. Gson fills it from the named
 * JSON keys, and it is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step: ten strings in constructor order, then the icon
 * holder. Adding or reordering a field therefore means changing both.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import android.os.Parcel
import android.os.Parcelable
import app.binding.TextFormat
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default. A JSON object that lacks a key leaves that property null.
 * selectedItemIcon is transient, so Gson skips it and it starts as the unchecked icon.
 */
data class AccountsData(@SerializedName("accountNumber") var accountNumber : String? = null,
                        @SerializedName("accountType") var accountType : String? = null,
                        @SerializedName("branchCode") var branchCode : String? = null,
                        @SerializedName("customerId") var customerId : String? = null,
                        @SerializedName("msisdn") var msisdn : String? = null,
                        @SerializedName("name") var name : String? = null,
                        @SerializedName("balance") var balance : String? = null,
                        @SerializedName("currency") var currency : String? = null,
                        @SerializedName("maskedCustomerId") var maskedCustomerId : String? = null,
                        @SerializedName("emailId") var emailId : String? = null,
                        @Transient
                        var selectedItemIcon : ObservableValue<Int> = ObservableValue(R.drawable.ic_uncheck_signle_view)
                        ):
    Parcelable {
    /**
     * Builds display text from a fixed currency symbol, a space and the balance formatted by
     * TextFormat.formatAmountWithDecimals. It is recomputed on each read, so it follows later
     * changes to balance.
     */
    val currencySymbolAndAmountText : String
        get() = "\u20A6 "+TextFormat.formatAmountWithDecimals(balance)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNumber)
        parcel.writeString(accountType)
        parcel.writeString(branchCode)
        parcel.writeString(customerId)
        parcel.writeString(msisdn)
        parcel.writeString(name)
        parcel.writeString(balance)
        parcel.writeString(currency)
        parcel.writeString(maskedCustomerId)
        parcel.writeString(emailId)
        // Written last, so createFromParcel reads it last and casts it back to
        // ObservableValue<Int>. That cast is unchecked, hence the suppression below.
        parcel.writeSerializable(selectedItemIcon)

    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AccountsData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AccountsData {
            return AccountsData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as ObservableValue<Int>)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<AccountsData?> {
            return arrayOfNulls(size)
        }
    }


}
