/*
 * Holds one transaction's details, which Gson fills from the JSON keys named in SerializedName,
 * and turns them into an Android Parcel and back. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so any added or
 * reordered field must change both methods. Each nested ChargesDetail and SubTransactionDetail
 * list is written as a count followed by each item's own writeToParcel output, and is read back
 * through that type's CREATOR.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TransactionDetails(
    @SerializedName("srcTxnId")  var srcTxnId: String? = null,
    @SerializedName("statusCode")  var statusCode: Int? = -1,
    @SerializedName("showCharges")  val showCharges: Boolean = false,
    @SerializedName("totalChargesText")  val totalChargesText: String? = null,
    @SerializedName("totalChargesValue")  val totalChargesValue: String? = null,
    @SerializedName("chargesDetail")  val chargesDetail: List<ChargesDetail> = emptyList(),
    @SerializedName("subTransactionDetail")  val subTransactionDetail: List<SubTransactionDetail> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(srcTxnId)
        // A nullable value is written as a presence flag followed by the value
        val code = statusCode
        // The check uses the local copy rather than the var property because Kotlin cannot
        // smart-cast a mutable property, while code can be treated as Int in the else branch.
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (showCharges) 1 else 0)
        parcel.writeString(totalChargesText)
        parcel.writeString(totalChargesValue)
        // The size comes before the items so the reader knows how many nested objects to read; an
        // empty list writes only 0.
        parcel.writeInt(chargesDetail.size)
        for (detail in chargesDetail) {
            detail.writeToParcel(parcel, flags)
        }
        parcel.writeInt(subTransactionDetail.size)
        for (detail in subTransactionDetail) {
            detail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TransactionDetails> {
        override fun createFromParcel(parcel: Parcel): TransactionDetails {
            val srcTxnId = parcel.readString()
            // A second readInt runs only when the presence flag is non-zero. For example, [1, 200]
            // gives 200 and [0] gives null with nothing more consumed. A null written here reads
            // back as null, not as the -1 default.
            val statusCode = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            val showCharges = parcel.readInt() != 0
            val totalChargesText = parcel.readString()
            val totalChargesValue = parcel.readString()
            val chargesCount = parcel.readInt()
            // The capacity is preset to the count that was read, so the list does not grow while
            // it is filled.
            val chargesDetail = ArrayList<ChargesDetail>(chargesCount)
            repeat(chargesCount) { chargesDetail.add(ChargesDetail.CREATOR.createFromParcel(parcel)) }
            val subTransactionCount = parcel.readInt()
            val subTransactionDetail = ArrayList<SubTransactionDetail>(subTransactionCount)
            repeat(subTransactionCount) { subTransactionDetail.add(SubTransactionDetail.CREATOR.createFromParcel(parcel)) }
            return TransactionDetails(
                srcTxnId,
                statusCode,
                showCharges,
                totalChargesText,
                totalChargesValue,
                chargesDetail,
                subTransactionDetail
            )
        }

        override fun newArray(size: Int): Array<TransactionDetails?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetails> = Creator()
    }
}
