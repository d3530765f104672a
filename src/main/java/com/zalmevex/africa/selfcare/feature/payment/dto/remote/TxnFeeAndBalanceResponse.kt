/*
 * Holds an optional balance and an optional fee and parcels them by hand. Each value that is
 * present is written by its own writeToParcel and read back by the creator that Parcelize
 * generates for its type.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TxnFeeAndBalanceResponse(
    @SerializedName("balance") val balance: Balance? = null,
    @SerializedName("fee") val fee: Fee? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    // Each value is preceded by a 0/1 flag marking whether it is present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // balance is a val, so the null check above smart-casts it to non-null here.
            balance.writeToParcel(dest, flags)
        }
        if (fee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fee.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<TxnFeeAndBalanceResponse> {
        /**
         * Reads must mirror writeToParcel: the balance flag, then the balance, then the fee flag,
         * then the fee. A flag of 0 skips the nested read, so that value comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = TxnFeeAndBalanceResponse(
            if (parcel.readInt() == 0) null else parcelableCreator<Balance>().createFromParcel(parcel),
            if (parcel.readInt() != 0) parcelableCreator<Fee>().createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<TxnFeeAndBalanceResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TxnFeeAndBalanceResponse> = Creator()
    }
}
