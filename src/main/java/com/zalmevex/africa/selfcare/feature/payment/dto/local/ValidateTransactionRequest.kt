/*
 * Carries a transaction id and an authorization type as two non-null strings, parcelled in
 * declaration order.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.local

import android.os.Parcel
import android.os.Parcelable

data class ValidateTransactionRequest(
    val transactionId: String = "",
    val authorizationType: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(authorizationType)
    }

    companion object CREATOR : Parcelable.Creator<ValidateTransactionRequest> {
        /**
         * The non-null assertions throw if a string in the parcel is null. Parcels written by this
         * class never contain null here, because both fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ValidateTransactionRequest(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<ValidateTransactionRequest?> = arrayOfNulls(size)
    }
}
