/*
 * Bundles sender details, including an optional nested Device, into a Parcel and rebuilds them
 * from it. The four strings are written and read positionally. The Device is preceded by an int
 * presence flag, so the reader knows whether nested data follows.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.local

import android.os.Parcel
import android.os.Parcelable

data class Sender(
    var name: String? = null,
    var msisdn: String? = null,
    var accountNo: String? = null,
    var branchCode: String? = null,
    var device: Device? = null

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(msisdn)
        parcel.writeString(accountNo)
        parcel.writeString(branchCode)
        // Writes 1 and then the Device's own fields inline into the same parcel, or writes only 0
        // when the device is null.
        device?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Sender> {
        /**
         * Device.CREATOR must consume exactly what Device.writeToParcel wrote, or later reads
         * would shift.
         */
        override fun createFromParcel(parcel: Parcel): Sender =
            Sender(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Device.CREATOR.createFromParcel(parcel) else null
            )

        override fun newArray(size: Int): Array<Sender?> = arrayOfNulls(size)
    }
}
