/*
 * Holds one benefit of a service as type, value and unit strings from JSON. It is parceled as
 * three strings in fixed order with no presence markers, because writeString and readString carry
 * null themselves.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.manageservices.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Benefits(
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("value") val value: String? = null,
    @field:SerializedName("unit") val unit: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must match the parcel constructor, since AutoRenewalServicesDto reads these
     * strings inline from its own parcel stream.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Benefits> {
        override fun createFromParcel(parcel: Parcel): Benefits {
            return Benefits(parcel)
        }

        override fun newArray(size: Int): Array<Benefits?> {
            return arrayOfNulls(size)
        }
    }
}
