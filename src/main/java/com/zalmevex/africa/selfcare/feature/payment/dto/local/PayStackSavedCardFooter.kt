/*
 * Wraps one redirect URL string and makes it Parcelable: writeToParcel stores it, and the CREATOR
 * companion reads it back into a new instance.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.local

import android.os.Parcel
import android.os.Parcelable

data class PayStackSavedCardFooter(
    val payStackRedirectUrl: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payStackRedirectUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayStackSavedCardFooter> {
        override fun createFromParcel(parcel: Parcel): PayStackSavedCardFooter {
            // The !! throws if the parcel yields null, because the field is non-null.
            return PayStackSavedCardFooter(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayStackSavedCardFooter?> {
            return arrayOfNulls(size)
        }
    }
}
