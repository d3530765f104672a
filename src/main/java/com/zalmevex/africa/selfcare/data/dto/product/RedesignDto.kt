/*
 * Carries two display flags and moves them through an Android Parcel as one byte each, with 1
 * meaning true.
 */
package com.zalmevex.africa.selfcare.data.dto.product

import android.os.Parcel
import android.os.Parcelable

class RedesignDto() : Parcelable {
    var isShowBrowsePlan: Boolean = false
    var isShowPrepaidBalance: Boolean = false

    /**
     * Reads the bytes in the same order writeToParcel writes them, browse plan first, so swapping
     * either side would mix up the flags. Any nonzero byte reads as true.
     */
    constructor(`in`: Parcel) : this() {
        isShowBrowsePlan = `in`.readByte() != 0.toByte()
        isShowPrepaidBalance = `in`.readByte() != 0.toByte()
    }

    internal interface Keys {
        companion object {
            const val BROWSER_PLANS = "browsePlans"
            const val PREPAID_BALANCE = "prepaidBalance"
            const val useNewDesign = "useNewDesign"

        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (isShowBrowsePlan) 1 else 0)
        dest.writeByte(if (isShowPrepaidBalance) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<RedesignDto> {
        override fun createFromParcel(parcel: Parcel): RedesignDto {
            return RedesignDto(parcel)
        }

        override fun newArray(size: Int): Array<RedesignDto?> {
            return arrayOfNulls(size)
        }
    }

}
