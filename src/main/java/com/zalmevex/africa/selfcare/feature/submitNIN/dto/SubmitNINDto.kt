/*
 * Carries the result of a NIN submission, a success flag and an optional message, and is
 * Parcelable so it can be passed between Android components.
 */
package com.zalmevex.africa.selfcare.feature.submitNIN.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmitNINDto(
    @SerializedName("isSubmitted")
    val isSubmitted: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as an int (1 or 0) before the message, and createFromParcel reads
        // them back in the same order, so the two must stay in step.
        out.writeInt(if (isSubmitted) 1 else 0)
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitNINDto> {
        override fun createFromParcel(parcel: Parcel): SubmitNINDto {
            // Any nonzero int reads back as true.
            return SubmitNINDto(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<SubmitNINDto?> {
            return arrayOfNulls(size)
        }
    }
}
