/*
 * Describes one guide entry, with its image, order, link, Android version, event name and
 * per-density images, and writes it into a Parcel. Strings go in directly. Each nullable Int and
 * the nested images are preceded by a flag, so CREATOR must read them back in the same order.
 */
package com.zalmevex.africa.selfcare.feature.guides.dtos

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.utils.StringUtils
import binding.ParcelCreator

data class Guides(
    val journeyImage: String?,
    val order: Int?,
    val uri: String?,
    val androidVersion: Int?,
    val eventName: String?,
    val androidImages: AndroidImages?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.journeyImage)
        // A null value writes a single 0, while a present value goes through
        // StringUtils.writeIntValue with 1.
        if (this.order == null) {
            out.writeInt(0)
        } else {
            StringUtils.writeIntValue(out, 1, this.order)
        }
        out.writeString(this.uri)
        if (this.androidVersion == null) {
            out.writeInt(0)
        } else {
            StringUtils.writeIntValue(out, 1, this.androidVersion)
        }
        out.writeString(this.eventName)
        // The images are written inline after a 1 flag, as six strings, rather than as a separate
        // parcelable, so a null writes only the 0.
        if (this.androidImages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.androidImages.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Guides?> = ParcelCreator(0)
    }
}
