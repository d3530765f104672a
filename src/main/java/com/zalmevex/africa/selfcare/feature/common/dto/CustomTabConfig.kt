/*
 * Holds an optional list of tab options and flattens it into a Parcel as a presence flag, a count
 * and then each option's own fields in order.
 */
package com.zalmevex.africa.selfcare.feature.common.dto

import android.os.Parcel
import android.os.Parcelable
import binding.ParcelCreator

data class CustomTabConfig(val customTabOptions: ArrayList<CustomTabOptions>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A reader of this parcel has to consume the same sequence: 0 alone for null, or 1, the
        // size, then each item.
        if (customTabOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customTabOptions.size)
            customTabOptions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTabConfig> = ParcelCreator(27)
    }
}
