/*
 * Carries a mobile number, a serial number and a type as a Parcelable made of three nullable
 * strings.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable

data class KycDetails(var nMobileNo: String? = null, var serialNumber: String? = null, var type : String? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycDetails> = object : Parcelable.Creator<KycDetails> {
            override fun createFromParcel(source: Parcel): KycDetails = KycDetails(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<KycDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Because all three values are strings, swapping two writes without changing createFromParcel
     * would silently swap the values on read rather than fail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(nMobileNo)
        writeString(serialNumber)
        writeString(type)
    }
}
