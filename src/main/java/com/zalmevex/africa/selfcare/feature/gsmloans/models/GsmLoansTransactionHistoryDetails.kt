/*
 * Bundles the cumulative summary with the list of loan transactions and makes the pair Parcelable.
 * Each nullable part is written as a presence flag followed by its content. createFromParcel reads
 * the flags and content back in the same order, handing each nested part to its own type's
 * CREATOR, just as writing hands it to that type's writeToParcel.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GsmLoansTransactionHistoryDetails(
    @SerializedName("cumulativeDetails")
    var cumulativeDetails: GsmLoansCumulativeHistoryDetails? = null,
    @SerializedName("loanTransactions")
    var loanTransactions: ArrayList<GsmLoansTransactionDetail>? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy allows smart-casting of the mutable property, and a 1 flag is followed by
        // the nested object's own fields.
        val cumulativeDetails = cumulativeDetails
        if (cumulativeDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cumulativeDetails.writeToParcel(parcel, flags)
        }
        // Presence flag, then size and items
        val loanTransactions = loanTransactions
        if (loanTransactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many
            // GsmLoansTransactionDetail records to read; each item also writes its own nested ctas
            // encoding.
            parcel.writeInt(loanTransactions.size)
            for (detail in loanTransactions) {
                detail.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GsmLoansTransactionHistoryDetails> {
            override fun createFromParcel(parcel: Parcel): GsmLoansTransactionHistoryDetails {
                // The cumulativeDetails flag must be read first, because writeToParcel wrote it
                // before the transaction list.
                val cumulativeDetails = if (parcel.readInt() == 0) {
                    null
                } else {
                    GsmLoansCumulativeHistoryDetails.CREATOR.createFromParcel(parcel)
                }
                var loanTransactions: ArrayList<GsmLoansTransactionDetail>? = null
                // A zero flag leaves the list null, while a flag of 1 followed by size 0 gives an
                // empty list.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<GsmLoansTransactionDetail>(size)
                    repeat(size) {
                        list.add(GsmLoansTransactionDetail.CREATOR.createFromParcel(parcel))
                    }
                    loanTransactions = list
                }
                return GsmLoansTransactionHistoryDetails(cumulativeDetails, loanTransactions)
            }

            override fun newArray(size: Int): Array<GsmLoansTransactionHistoryDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
