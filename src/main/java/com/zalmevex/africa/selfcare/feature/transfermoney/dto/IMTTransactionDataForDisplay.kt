/*
 * Bundles the confirmation rows shown to the user with a string map and parcels both as
 * size-prefixed sequences: the row count and the rows first, then the entry count and the
 * key/value strings. createFromParcel must read in exactly this order.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable

class IMTTransactionDataForDisplay(
    val displayList:List<IMTTransactionConfirmRowData>,
    val validateMap:Map<String, String>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        displayList.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        validateMap.let {
            parcel.writeInt(it.size)
            // For example, a map {a=1} adds 1, then "a", then "1" after the rows.
            it.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<IMTTransactionDataForDisplay> {
        override fun createFromParcel(parcel: Parcel) : IMTTransactionDataForDisplay {
            var listSize = parcel.readInt()
            val displayList = mutableListOf<IMTTransactionConfirmRowData>()
            // Counts down from the written size and reads one row per pass; a size of zero or less
            // reads no rows.
            while(listSize > 0){
                displayList.add(IMTTransactionConfirmRowData.createFromParcel(parcel))
                listSize--
            }
            var mapSize = parcel.readInt()
            val validatemap = mutableMapOf<String,String>()
            while(mapSize > 0){
                // A null key or value comes back as an empty string. Keys that become equal this
                // way keep only the last value read.
                validatemap[parcel.readString() ?: ""] = parcel.readString() ?: ""
                mapSize--
            }
            return IMTTransactionDataForDisplay(
                displayList,validatemap
            )
        }

        override fun newArray(size: Int): Array<IMTTransactionDataForDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
