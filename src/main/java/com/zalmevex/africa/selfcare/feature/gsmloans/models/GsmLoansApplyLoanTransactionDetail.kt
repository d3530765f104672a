/*
 * Holds one key/value row of the transactionDetail list in a loan application response. It parcels
 * as two strings in key-then-value order. GsmLoansApplyLoanResponse writes rows inline and reads
 * them with this CREATOR, so any new field here also changes the parent's parcel layout.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GsmLoansApplyLoanTransactionDetail(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable {

    /**
     * The order key, then value, must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GsmLoansApplyLoanTransactionDetail> {
            override fun createFromParcel(parcel: Parcel): GsmLoansApplyLoanTransactionDetail {
                // Each !! throws if the matching string was written as null.
                return GsmLoansApplyLoanTransactionDetail(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GsmLoansApplyLoanTransactionDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
