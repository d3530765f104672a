/*
 * Carries a currency and four fee amounts as a Parcelable, so the set can travel inside a Bundle
 * or Intent; writeToParcel and CREATOR must agree on field order.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable

data class ToolTipData(
    val currency: String,
    val convenienceFee: Double,
    val transactionFees: Double,
    val governmentTaxAmount: Double,
    val totalCharges: Double

): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in constructor order, which createFromParcel reads back by position;
        // reordering either side would silently swap the doubles.
        out.writeString(currency)
        out.writeDouble(convenienceFee)
        out.writeDouble(transactionFees)
        out.writeDouble(governmentTaxAmount)
        out.writeDouble(totalCharges)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ToolTipData> = object : Parcelable.Creator<ToolTipData> {
            override fun createFromParcel(parcel: Parcel): ToolTipData {
                return ToolTipData(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ToolTipData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
