/*
 * Pairs a field id with its list of option strings and writes them to a Parcel as one string
 * followed by a string list.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable

data class FieldOptions(
    val field_ID:String,
    val field_options: List<String>
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field_ID)
        parcel.writeStringList(field_options)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FieldOptions> {
        /**
         * Reads in write order; the !! makes a null id or null list in the parcel throw.
         */
        override fun createFromParcel(parcel: Parcel) = FieldOptions(
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<FieldOptions?> {
            return arrayOfNulls(size)
        }
    }
}
