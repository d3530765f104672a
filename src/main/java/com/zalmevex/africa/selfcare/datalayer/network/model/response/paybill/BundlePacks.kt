/*
 * Carries a bundle type and an optional bundle list. Gson fills it from JSON, taking the list from
 * either the "packs" or the "bundles" key, and it is passed between Android components as a
 * Parcelable. The parcel constructor must read exactly what writeToParcel writes, in the same
 * order.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.google.gson.annotations.SerializedName

data class BundlePacks(
    @SerializedName("bundleType")
    val bundleType: String? = null,
    @SerializedName(value = "packs", alternate = ["bundles"])
    val packs: ArrayList<Bundle>? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading 0 marks a null list; otherwise the size follows, then each bundle
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Bundle>(size).apply {
                // Each bundle is decoded by Bundle's own CREATOR, so a list of two bundles is laid
                // out as 1, 2, bundle, bundle.
                repeat(size) { add(Bundle.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bundleType)
        // The local copy lets Kotlin smart-cast the property to non-null.
        val packs = packs
        if (packs == null) {
            parcel.writeInt(0)
        } else {
            // Writing 1 before the size keeps an empty list (1, 0) distinct from null (0).
            parcel.writeInt(1)
            parcel.writeInt(packs.size)
            for (bundle in packs) {
                bundle.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundlePacks> {
        override fun createFromParcel(parcel: Parcel): BundlePacks {
            return BundlePacks(parcel)
        }

        override fun newArray(size: Int): Array<BundlePacks?> {
            return arrayOfNulls(size)
        }
    }
}
