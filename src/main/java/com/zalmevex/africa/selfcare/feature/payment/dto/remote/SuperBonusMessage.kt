/*
 * Carries a bonus message with its cashback amount and icon URI, mapped from JSON by Gson and
 * passed between Android components through a hand-written Parcelable.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuperBonusMessage(
    @SerializedName("message") val message: String?,
    @SerializedName("cashbackAmount") val cashbackAmount: String?,
    @SerializedName("iconUri") val iconUri: String?,
) : Parcelable {

    /**
     * The three strings are written in declaration order, and createFromParcel must read them in
     * that same order; null strings are written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(message)
        writeString(cashbackAmount)
        writeString(iconUri)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SuperBonusMessage> {
        override fun createFromParcel(parcel: Parcel) = SuperBonusMessage(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<SuperBonusMessage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperBonusMessage> = Creator()
    }
}
