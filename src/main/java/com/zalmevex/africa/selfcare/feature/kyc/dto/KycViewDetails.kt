/*
 * Holds a list of KycView items and a string value, filled from JSON through the Gson field names
 * and passed between Android components as a Parcelable. The Parcel constructor must read in
 * exactly the order writeToParcel writes: a presence flag, then the list size and each item, then
 * the value string.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KycViewDetails(
    @SerializedName("views") var view: List<KycView>? = null,
    @SerializedName("value") var value: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<KycView>(size)
            for (i in 0 until size) {
                list.add(KycView.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy is needed because the property is a var, so Kotlin will not smart-cast it
        // to non-null for the loop.
        val view = view
        if (view == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader can size its list and loop; two views
            // write 1, 2, item, item, then the value.
            parcel.writeInt(view.size)
            for (item in view) {
                // Each item is written inline with no type marker, so it can only be read back
                // through KycView.CREATOR.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KycViewDetails> {
        override fun createFromParcel(parcel: Parcel): KycViewDetails {
            return KycViewDetails(parcel)
        }

        override fun newArray(size: Int): Array<KycViewDetails?> {
            return arrayOfNulls(size)
        }
    }


}
