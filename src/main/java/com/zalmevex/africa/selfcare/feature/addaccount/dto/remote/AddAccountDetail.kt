/*
 * A key/value pair that Gson maps from the "key" and "value" JSON fields. It can also be passed in
 * a Parcel, where it is written as two strings in a fixed order.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.dto.remote

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddAccountDetail(
        @SerializedName("key") var key: String? = null,
        @SerializedName("value") var value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddAccountDetail> {
        override fun createFromParcel(parcel: Parcel): AddAccountDetail {
            // Reads in the order writeToParcel wrote: key first, then value; swapping the order on
            // either side swaps the two fields.
            return AddAccountDetail(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AddAccountDetail?> {
            return arrayOfNulls(size)
        }
    }
}
