/*
 * Holds optional lat and lng strings and writes them into an Android Parcel, which the CREATOR
 * companion reads back to rebuild a Device.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.local

import android.os.Parcel
import android.os.Parcelable

data class Device(
    var lat: String? = null,
    var lng: String? = null
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lat)
        parcel.writeString(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            // Reads lat then lng in the order writeToParcel wrote them, and either may come back
            // null.
            return Device(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
