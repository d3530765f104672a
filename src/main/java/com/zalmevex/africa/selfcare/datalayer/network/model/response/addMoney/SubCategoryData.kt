/*
 * Carries a title, name, tag and optional minimum and maximum allowed values, which Gson fills
 * from the named JSON fields and which Android components can pass as a Parcelable. writeToParcel
 * and Creator.createFromParcel must keep the same field order, because a parcel stores values by
 * position and not by name.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class SubCategoryData(

    @SerializedName("title")
    var title: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("minAllowed")
    var minAllowed: Double? = null,
    @SerializedName("maxAllowed")
    var maxAllowed: Double? = null,
    @SerializedName("tag")
    var tag: String? = null


) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(name)
        // Nullable doubles are prefixed with 0 (null) or 1 (value follows)
        val minAllowed = minAllowed
        // Example: minAllowed 5.0 writes 1 and then 5.0, while null writes only 0, so the reader
        // must read this flag before it reads any double.
        if (minAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minAllowed)
        }
        val maxAllowed = maxAllowed
        if (maxAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxAllowed)
        }
        dest.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubCategoryData> {
        override fun createFromParcel(parcel: Parcel): SubCategoryData {
            // The reads follow the write order exactly. A flag of 0 skips the double read, so
            // after a null minimum the next int read is the maximum's flag.
            return SubCategoryData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubCategoryData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCategoryData> = Creator()
    }
}
