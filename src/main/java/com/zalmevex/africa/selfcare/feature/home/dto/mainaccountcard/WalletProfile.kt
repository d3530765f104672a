/*
 * Holds a wallet owner's first name, last name and date of birth, which Gson fills from JSON. It
 * can also travel in an Android Parcel, where CREATOR rebuilds it through the Parcel constructor.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletProfile(
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null
):Parcelable{
    /**
     * Reads the three strings in the same order writeToParcel writes them. A null field is written
     * as null and read back as null, so any empty name survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(dateOfBirth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletProfile> {
        override fun createFromParcel(parcel: Parcel): WalletProfile {
            return WalletProfile(parcel)
        }

        override fun newArray(size: Int): Array<WalletProfile?> {
            return arrayOfNulls(size)
        }
    }
}
