/*
 * Parcelable holder for the footer CTAs that Gson reads from "ctas". The list is parcelled as a
 * count followed by each HomeCta's own fields. The Parcel constructor reads that count and
 * rebuilds exactly that many items.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Footer(
    @SerializedName("ctas") var ctas: List<HomeCta> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<HomeCta>().apply {
            repeat(parcel.readInt()) { add(HomeCta.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The count must come before the items, and a count of zero reads back as an empty
            // list.
            writeInt(ctas.size)
            ctas.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<Footer> {
        override fun createFromParcel(parcel: Parcel) = Footer(parcel)
        override fun newArray(size: Int): Array<Footer?> = arrayOfNulls(size)
    }
}
