/*
 * Holds receiver details in nullable, mutable fields and flattens them into an Android Parcel so
 * an instance can cross component boundaries. Parcel data carries no field names, so writeToParcel
 * and CREATOR.createFromParcel must handle the same eight values in the same order, and any added
 * or reordered field must change both together.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.local

import android.os.Parcel
import android.os.Parcelable

data class Receiver(
    var name: String? = null,
    var msisdn: String? = null,
    var accountNo: String? = null,
    var branchCode: String? = null,
    var code: String? = null,
    var accountType: String? = null,
    var isPaymentByCode: Boolean? = null,
    var bankName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(msisdn)
        parcel.writeString(accountNo)
        parcel.writeString(branchCode)
        parcel.writeString(code)
        parcel.writeString(accountType)
        // Presence flag, then the value itself
        val isPaymentByCode = isPaymentByCode
        // Trace: null writes [0], true writes [1, 1] and false writes [1, 0], so null stays
        // distinct from false.
        if (isPaymentByCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPaymentByCode) 1 else 0)
        }
        parcel.writeString(bankName)
    }

    companion object CREATOR : Parcelable.Creator<Receiver> {
        /**
         * Reads the values in write order. For the Boolean, a leading 0 gives null without a
         * second read; otherwise the next int maps nonzero to true.
         */
        override fun createFromParcel(parcel: Parcel): Receiver =
            Receiver(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<Receiver?> = arrayOfNulls(size)
    }
}
