/*
 * Holds up to four optional strings for a payment banner and lets it cross Android component
 * boundaries as a Parcelable, writing and reading the fields in one fixed order.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class PaymentBanner(
    val bannerBackgroundUri: String? = null,
    val bannerIconUri: String? = null,
    val bannerText1: String? = null,
    val bannerText2: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order must match the reads in CREATOR. A null field is written as null and read
     * back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(bannerBackgroundUri)
        writeString(bannerIconUri)
        writeString(bannerText1)
        writeString(bannerText2)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentBanner> {
            override fun createFromParcel(parcel: Parcel) = PaymentBanner(
                bannerBackgroundUri = parcel.readString(),
                bannerIconUri = parcel.readString(),
                bannerText1 = parcel.readString(),
                bannerText2 = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentBanner>(size)
        }
    }
}
