/*
 * Holds one nullable image string per Android density bucket so the set can travel in a Parcel.
 * CREATOR rebuilds the object from the strings that writeToParcel writes in constructor order.
 */
package com.zalmevex.africa.selfcare.feature.guides.dtos

import android.os.Parcel
import android.os.Parcelable
import binding.ParcelCreator

data class AndroidImages(
    val hdpi: String?,
    val ldpi: String?,
    val mdpi: String?,
    val xhdpi: String?,
    val xxhdpi: String?,
    val xxxhdpi: String?,
) : Parcelable {
    /**
     * Field order must match the order ParcelCreator reads them in. writeString accepts
     * null values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.hdpi)
        out.writeString(this.ldpi)
        out.writeString(this.mdpi)
        out.writeString(this.xhdpi)
        out.writeString(this.xxhdpi)
        out.writeString(this.xxxhdpi)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AndroidImages?> = ParcelCreator(29)
    }
}
