/*
 * Holds the transaction-validation reply, read from JSON by the serialized names and also passed
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field order,
 * because the parcel is read back by position and has no keys.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateTransactionResponse(
    @SerializedName("authorizationRequired") val authorizationRequired: Boolean? = null,
    @SerializedName("authorizationType") val authorizationType: String? = null,
    @SerializedName("otpRegex") val otpRegex: String? = null,
    @SerializedName("maxOTPLength") val maxOTPLength: Int? = null
) : PaymentResponse(), Parcelable {

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: true writes 1 then 1, and null writes only 0, so the reader must skip the
        // second read when the flag is zero.
        if (authorizationRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (authorizationRequired) 1 else 0)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        dest.writeString(authorizationType)
        dest.writeString(otpRegex)
        if (maxOTPLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxOTPLength)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ValidateTransactionResponse> {
        /**
         * Arguments are evaluated in the order written, matching the write order, and a zero flag
         * means the value read is skipped.
         */
        override fun createFromParcel(parcel: Parcel): ValidateTransactionResponse =
            ValidateTransactionResponse(
                authorizationRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                authorizationType = parcel.readString(),
                otpRegex = parcel.readString(),
                maxOTPLength = if (parcel.readInt() != 0) parcel.readInt() else null
            )

        override fun newArray(size: Int): Array<ValidateTransactionResponse?> =
            arrayOfNulls(size)
    }
}
