/*
 * Carries a filter type with an optional start and end date, and flattens them into a Parcel by
 * hand so the object can be passed between Android components. writeToParcel and createFromParcel
 * must keep the same field order: type name first, then a presence flag and value for each date.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType

data class FilterDto(
    val filterType: FilterType = FilterType.NONE,
    val startDate: Long?,
    val endDate: Long?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(filterType.name)
            // A 0 flag marks null; a 1 flag is followed by the long value.
            if (startDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(startDate)
            }

            if (endDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(endDate)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterDto> {
        /**
         * valueOf throws if the stored name matches no FilterType constant.
         */
        override fun createFromParcel(parcel: Parcel): FilterDto {
            return FilterDto(
                filterType = FilterType.valueOf(parcel.readString()!!),
                startDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                endDate = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FilterDto?> {
            return arrayOfNulls(size)
        }
    }
}
