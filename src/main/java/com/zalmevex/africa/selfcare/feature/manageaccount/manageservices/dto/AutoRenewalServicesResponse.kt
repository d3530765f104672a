/*
 * Wraps the list of auto-renewal entries found under renewalList in a JSON response and makes it
 * parcelable. It writes a presence marker, then the size, then each entry through
 * AutoRenewalServicesDto's own parcel code, which the constructor reads back in that same order.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.manageservices.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoRenewalServicesResponse(
    @field:SerializedName("renewalList") val renewalList: List<AutoRenewalServicesDto>? = null
) : Parcelable {
    // The list is stored as a 0 marker for null, or 1 followed by its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AutoRenewalServicesDto.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 1, 0 and reads back as an empty list, while null writes only 0 and
        // reads back as null.
        if (renewalList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(renewalList.size)
            for (renewal in renewalList) {
                renewal.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoRenewalServicesResponse> {
        override fun createFromParcel(parcel: Parcel): AutoRenewalServicesResponse {
            return AutoRenewalServicesResponse(parcel)
        }

        override fun newArray(size: Int): Array<AutoRenewalServicesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
