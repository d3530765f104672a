/*
 * Records the index and title of the object currently on view as a Parcelable, writing the
 * nullable index as a presence flag plus its value, ahead of the title.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable

data class KycCurrentViewDetails(var indexOfCurrentObject: Int? = 0, var titleOfCurrentObject: String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycCurrentViewDetails> = object : Parcelable.Creator<KycCurrentViewDetails> {
            // The argument list is evaluated left to right, so the flag is read before the index
            // and both are read before the title.
            override fun createFromParcel(source: Parcel): KycCurrentViewDetails = KycCurrentViewDetails(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<KycCurrentViewDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val index = indexOfCurrentObject
        // Index 3 writes 1, 3, while null writes only 0 and the reader then skips the value read.
        if (index == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(index)
        }
        writeString(titleOfCurrentObject)
    }
}
