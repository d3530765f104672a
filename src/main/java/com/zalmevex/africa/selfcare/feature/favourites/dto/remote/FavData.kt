/*
 * Holds one key/value pair of favourite data that Gson fills and that can be passed between
 * components as a Parcelable. writeToParcel writes key then value, and Creator.createFromParcel
 * reads them back in that same order; either may be null.
 */
package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavData(@SerializedName("key")
                   var key: String? = null,
                   @SerializedName("value")
                   var value: String? = null) :Parcelable {


    class Creator : Parcelable.Creator<FavData> {
        override fun createFromParcel(parcel: Parcel): FavData {
            // Swapping these two reads would put the value into key and the key into value.
            return FavData(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<FavData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

}
