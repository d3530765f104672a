/*
 * Holds a titled balance amount and its unit as three nullable strings that Gson fills by their
 * JSON names, and carries them across a Parcel by writing and reading those strings in one fixed
 * order.
 */
package com.zalmevex.africa.selfcare.feature.metou.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * "title": "",
 * "value": "",
 * "unit":  ""
 *
 */

data class BalanceConfig(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("unit")
    val unit: String? = null
) : Parcelable {
    constructor() : this(null, null, null)

    companion object CREATOR : Parcelable.Creator<BalanceConfig> {
        override fun createFromParcel(parcel: Parcel): BalanceConfig {
            // Reads the strings in the order writeToParcel wrote them (title, value, unit); if
            // either order changes, fields are swapped with no error.
            return BalanceConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BalanceConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }
}
