/*
 * Holds the biller list that Gson parses from JSON and makes it Parcelable, so it can be passed
 * between Android components. The parcel constructor and writeToParcel must stay in step. Both use
 * a presence flag, then a count, then each Biller in its own parcel form, and changing one side
 * alone breaks reading.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillerListResponse(
    @SerializedName("billers")
    var billersList: List<Biller>? = null
): Parcelable {

    // Reads a presence flag, then the size, then each biller in order
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Biller>(size).apply {
                repeat(size) { add(Biller.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = billersList
        // A null list writes only the flag 0, so reading it back gives null rather than an empty
        // list. An empty list writes 1 and then a size of 0.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillerListResponse> {
        override fun createFromParcel(parcel: Parcel): BillerListResponse {
            return BillerListResponse(parcel)
        }

        override fun newArray(size: Int): Array<BillerListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
