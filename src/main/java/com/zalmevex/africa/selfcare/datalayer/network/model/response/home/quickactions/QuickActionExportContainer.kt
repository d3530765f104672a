/*
 * Carries a list of quick action items through a Parcel: writeToParcel writes the count, then each
 * item in order, and Creator reads the count and rebuilds that many items via
 * QuickActionItem.CREATOR.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable wrapper for exporting quick action items
 */
data class QuickActionExportContainer(
    val items: List<QuickActionItem> = emptyList()
): Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items follow; an empty list writes
        // only 0.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<QuickActionExportContainer> {
        override fun createFromParcel(parcel: Parcel): QuickActionExportContainer {
            val size = parcel.readInt()
            val list = ArrayList<QuickActionItem>(size)
            repeat(size) {
                list.add(QuickActionItem.CREATOR.createFromParcel(parcel))
            }
            return QuickActionExportContainer(list)
        }

        override fun newArray(size: Int): Array<QuickActionExportContainer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuickActionExportContainer> = Creator()
    }
}
