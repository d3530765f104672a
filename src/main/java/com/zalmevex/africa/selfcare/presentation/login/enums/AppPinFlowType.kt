/*
 * Lists the PIN flows and parcels each constant as its name string, restoring it with valueOf.
 */
package com.zalmevex.africa.selfcare.presentation.login.enums

import android.os.Parcel
import android.os.Parcelable

enum class AppPinFlowType: Parcelable {
    CHANGE, FORGOT, SET, UNKOWN,EMAIL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AppPinFlowType> {
        override fun createFromParcel(parcel: Parcel): AppPinFlowType {
            // Throws if the string is null or names no constant, so renaming a constant breaks
            // values parcelled under the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppPinFlowType?> {
            return arrayOfNulls(size)
        }
    }

}
