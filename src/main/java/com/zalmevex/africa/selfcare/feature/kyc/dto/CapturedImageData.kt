/*
 * Carries two Boolean switches and an optional intro URL through an Android Parcel. They are
 * stored as two 0/1 ints followed by the string, and createFromParcel reads them back in that same
 * order.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable

data class CapturedImageData(
    var allowVisaImage: Boolean,
    val allowFaceImage: Boolean,
    val faceImageIntroUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowVisaImage) 1 else 0)
        parcel.writeInt(if (allowFaceImage) 1 else 0)
        parcel.writeString(faceImageIntroUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapturedImageData> = object : Parcelable.Creator<CapturedImageData> {
            override fun createFromParcel(parcel: Parcel): CapturedImageData {
                // Kotlin evaluates arguments left to right, so the first readInt fills
                // allowVisaImage, which matches the write order.
                return CapturedImageData(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString())
            }

            override fun newArray(size: Int): Array<CapturedImageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
