/*
 * Parcelable wrapper for a state name, written and read by hand as one string.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable

data class StateData(
    val stateName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only stateName, so createFromParcel reads that single string back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(stateName)
    }

    companion object CREATOR : Parcelable.Creator<StateData> {
        override fun createFromParcel(parcel: Parcel): StateData {
            // The !! throws if the string read at this position is null.
            return StateData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StateData?> {
            return arrayOfNulls(size)
        }
    }
}
