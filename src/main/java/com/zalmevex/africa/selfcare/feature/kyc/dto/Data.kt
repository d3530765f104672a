/*
 * Holds one KYC entry (a key, searchable and show flags, and an optional list of ArrayDTO items),
 * mapped from JSON through Gson field names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: key,
 * isSearchable, array, show.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("key")var key: String? = null,
        @SerializedName("isSearchable")val isSearchable: Boolean = true,
        @SerializedName("array") var array: List<ArrayDTO>? = null,
        @SerializedName("show") val show: Boolean = true
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                val key = source.readString()
                // Booleans travel as ints, and any nonzero value reads as true, which matches the
                // 1 or 0 that writeToParcel writes.
                val isSearchable = source.readInt() != 0
                // presence flag, then size and items
                val array: ArrayList<ArrayDTO>?
                if (source.readInt() == 0) {
                    array = null
                } else {
                    val size = source.readInt()
                    array = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        // Each item is read in place with ArrayDTO's creator and no class name in
                        // front, because writeToParcel writes each item directly with
                        // item.writeToParcel.
                        array.add(ArrayDTO.CREATOR.createFromParcel(source))
                        i++
                    }
                }
                // show is read last because it is written after the list, so reading it earlier
                // would pick up the list's presence flag instead.
                val show = source.readInt() != 0
                return Data(key, isSearchable, array, show)
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeInt((if (isSearchable) 1 else 0))
        val array = this@Data.array
        if (array == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A two-item list writes 1, 2 and then both items, while an empty list writes 1, 0 and
            // reads back as an empty list, not null.
            writeInt(array.size)
            for (item in array) {
                item.writeToParcel(this, flags)
            }
        }
        writeInt((if (show) 1 else 0))
    }
}
