/*
 * Holds cumulative borrowed, outstanding and paid amounts plus a unit string, read from JSON by
 * the serialized key names, and passes them between Android components as a Parcelable:
 * writeToParcel stores the four fields in a fixed order and CREATOR reads them back in that same
 * order.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GsmLoansCumulativeHistoryDetails(
    @SerializedName("totalBorrowedAmount")
    var totalBorrowedAmount: Double = 0.0,
    @SerializedName("currentOutstanding")
    var currentOutstanding: Double = 0.0,
    @SerializedName("totalPaid")
    var totalPaid: Double = 0.0,
    @SerializedName("unit")
    var unit: String = "",
): Parcelable {
    /**
     * The write order must match the reads in createFromParcel; swapping any two doubles would go
     * unnoticed, since they share one type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(totalBorrowedAmount)
        parcel.writeDouble(currentOutstanding)
        parcel.writeDouble(totalPaid)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GsmLoansCumulativeHistoryDetails> {
            override fun createFromParcel(parcel: Parcel) =
                GsmLoansCumulativeHistoryDetails(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!
                )
            override fun newArray(size: Int) = arrayOfNulls<GsmLoansCumulativeHistoryDetails>(size)
        }
    }
}
