/*
 * Holds one ATM entry that Gson reads from JSON, with every field nullable. It is Parcelable, so
 * it can travel in a Bundle or Intent. The parcel constructor reads the fields in the same order
 * that writeToParcel writes them: code, name, then image URL.
 */
package com.zalmevex.africa.selfcare.feature.cashwithdraw.dto.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ATMItem(
    @SerializedName("atmCode")
    val atmCode: String? = null,
    @SerializedName("atmName")
    val atmName: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
) : Parcelable {

    /**
     * Reads must match the order in writeToParcel exactly; if either side is reordered, values
     * land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(atmCode)
        parcel.writeString(atmName)
        parcel.writeString(imageUrl)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this companion, whose name must be CREATOR; newArray
     * returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<com.zalmevex.africa.selfcare.feature.cashwithdraw.dto.remote.ATMItem> {
        override fun createFromParcel(parcel: Parcel): com.zalmevex.africa.selfcare.feature.cashwithdraw.dto.remote.ATMItem {
            return com.zalmevex.africa.selfcare.feature.cashwithdraw.dto.remote.ATMItem(parcel)
        }

        override fun newArray(size: Int): Array<com.zalmevex.africa.selfcare.feature.cashwithdraw.dto.remote.ATMItem?> {
            return arrayOfNulls(size)
        }
    }
}
