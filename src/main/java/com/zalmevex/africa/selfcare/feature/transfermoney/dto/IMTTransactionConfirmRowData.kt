/*
 * One display row holds a label/value Pair and two flags. It is parcelled as a serialized Pair
 * followed by each flag written as 1 or 0.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable

class IMTTransactionConfirmRowData(val valueToDisplay:Pair<String,String>,val isAmountType:Boolean = false, val isStaticData:Boolean  = false): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(valueToDisplay)
        parcel.writeInt(if(isAmountType) 1 else 0)
        parcel.writeInt(if(isStaticData) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IMTTransactionConfirmRowData> {
        override fun createFromParcel(parcel: Parcel): IMTTransactionConfirmRowData {
            // Arguments are evaluated left to right, so the Pair and then the two ints are read in
            // the order they were written. Any nonzero int reads as true.
            return IMTTransactionConfirmRowData(parcel.readSerializable() as Pair<String, String>,parcel.readInt() != 0,parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<IMTTransactionConfirmRowData?> {
            return arrayOfNulls(size)
        }
    }
}
