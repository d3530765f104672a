/*
 * Holds one string key and value pair, which Gson fills from the JSON fields key and value, and
 * passes it between Android components as a Parcelable.
 */
package com.zalmevex.africa.selfcare.payBills.dtos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KeyValuePair(@SerializedName("key")
                        var key: String = "",
                        @SerializedName("value")
                        var value: String = ""): Parcelable {
    companion object CREATOR : Parcelable.Creator<KeyValuePair> {
        /**
         * Reads key then value, in the order writeToParcel wrote them; a null string in the parcel
         * fails the !! check instead of falling back to the empty default.
         */
        override fun createFromParcel(parcel: Parcel) = KeyValuePair(
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): kotlin.Array<KeyValuePair?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }
}
