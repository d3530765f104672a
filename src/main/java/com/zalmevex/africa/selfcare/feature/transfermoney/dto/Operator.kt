/*
 * Holds one operator's details, read by Gson from JSON fields of the same names, and makes it a
 * Parcelable so it can be passed between Android components. writeToParcel writes the six fields
 * in declaration order. The Parcel constructor reads them back in that same order, and CREATOR
 * calls it.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Operator(
    @SerializedName("operatorName")
    val operatorName: String?=null,
    @SerializedName("operatorID")
    val operatorID: String?=null,
    @SerializedName("operatorType")
    val operatorType: String?=null,
    @SerializedName("allowIntermediateCall")
    val allowIntermediateCall: Boolean=true,
    @SerializedName("prefixes")
    val prefixes: List<String>?=null,
    @SerializedName("imageUrl")
    val imageUrl: String?=null

) : Parcelable{
    /**
     * Reads must follow writeToParcel's order exactly, or a value lands in the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorName)
        parcel.writeString(operatorID)
        parcel.writeString(operatorType)
        // The Boolean is stored as an int, 1 for true, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (allowIntermediateCall) 1 else 0)
        parcel.writeStringList(prefixes)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Operator> {
        override fun createFromParcel(parcel: Parcel): Operator {
            return Operator(parcel)
        }

        override fun newArray(size: Int): Array<Operator?> {
            return arrayOfNulls(size)
        }
    }
}
