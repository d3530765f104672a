/*
 * Holds a charge breakdown of transaction amount, final charge, final amount and currency as
 * strings, plus a list of TransactionChargesDto items, all filled by Gson and passed as a
 * Parcelable. writeToParcel writes the four strings, then a presence flag, a count and each item
 * through the item's own writeToParcel. Creator.createFromParcel reads back the same sequence and
 * builds each item with TransactionChargesDto.CREATOR. The list defaults to empty but can be null,
 * and the parcel keeps an empty list apart from a null one.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TransactionChargesResponse(
    @SerializedName("transactionAmount")
    var transactionAmount: String? = null,
    @SerializedName("finalTransactionCharge")
    var finalTransactionCharge: String? = null,
    @SerializedName("finalAmount")
    var finalAmount: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("transactionCharges")
    var transactionCharges: ArrayList<TransactionChargesDto>? = arrayListOf()
): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionAmount)
        dest.writeString(finalTransactionCharge)
        dest.writeString(finalAmount)
        dest.writeString(currency)
        // 0 marks a null list; otherwise 1, the size and then each element
        val transactionCharges = transactionCharges
        if (transactionCharges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(transactionCharges.size)
            // No marker separates the items, so the reader finds where each item ends only from
            // its fixed layout of four strings.
            for (dto in transactionCharges) {
                dto.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TransactionChargesResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionChargesResponse {
            val transactionAmount = parcel.readString()
            val finalTransactionCharge = parcel.readString()
            val finalAmount = parcel.readString()
            val currency = parcel.readString()
            val transactionCharges: ArrayList<TransactionChargesDto>?
            if (parcel.readInt() == 0) {
                transactionCharges = null
            } else {
                // Example: a list of two charges is written as 1, 2 and then eight strings, and a
                // size of 2 here leads to two createFromParcel calls. An empty list is written as
                // 1, 0 and reads back as empty, not null.
                val size = parcel.readInt()
                transactionCharges = ArrayList(size)
                var i = 0
                while (i != size) {
                    transactionCharges.add(TransactionChargesDto.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return TransactionChargesResponse(
                transactionAmount,
                finalTransactionCharge,
                finalAmount,
                currency,
                transactionCharges
            )
        }

        override fun newArray(size: Int): Array<TransactionChargesResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionChargesResponse> = Creator()
    }
}
