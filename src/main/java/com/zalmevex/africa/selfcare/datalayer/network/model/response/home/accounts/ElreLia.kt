/*
 * Maps a Gson account object with an upgrade flag and a level string, and parcels it by hand:
 * writeToParcel writes the Boolean as an Int and then the String, and Creator reads them back in
 * that same order, so the two must change together.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ElreLia(
    @SerializedName("showUpgrade") var showUpgrade : Boolean = false,
    @SerializedName("userLevel") var userLevel : String = "",
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean goes in as 1 or 0, and any nonzero Int reads back as true.
        dest.writeInt(if (showUpgrade) 1 else 0)
        dest.writeString(userLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ElreLia> {
        override fun createFromParcel(parcel: Parcel): ElreLia {
            return ElreLia(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ElreLia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElreLia> = ElreLia.Creator()
    }

}
