package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GsmLoansApplyLoanResponse(
    @SerializedName("status")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("transactionDetail")
    var transactionDetail: ArrayList<GsmLoansApplyLoanTransactionDetail>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, and the read treats any non-zero value as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(message)
        // For example, null writes [0], and a two-item list writes [1, 2, row1 fields, row2
        // fields]. An empty list writes [1, 0] and is read back as an empty list, not as null.
        transactionDetail.let { details ->
            if (details == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(details.size)
                // The rows are written without a class name, so the reader must know the type and
                // call the detail CREATOR directly.
                details.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GsmLoansApplyLoanResponse> {
            override fun createFromParcel(parcel: Parcel): GsmLoansApplyLoanResponse {
                val status = parcel.readInt() != 0
                val message = parcel.readString()!!
                // A zero marker means the list was written as null
                val transactionDetail = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size both presizes the ArrayList and bounds the repeat loop, which
                    // consumes exactly that many rows.
                    val size = parcel.readInt()
                    val list = ArrayList<GsmLoansApplyLoanTransactionDetail>(size)
                    repeat(size) {
                        list.add(GsmLoansApplyLoanTransactionDetail.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return GsmLoansApplyLoanResponse(status, message, transactionDetail)
            }

            override fun newArray(size: Int): Array<GsmLoansApplyLoanResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
