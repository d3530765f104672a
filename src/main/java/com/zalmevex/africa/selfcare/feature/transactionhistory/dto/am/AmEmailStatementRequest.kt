/*
 * Parcelable request carrying a number, an optional email and a start/end range as longs, for
 * emailing a statement. writeToParcel and CREATOR must keep the same field order, or values are
 * read into the wrong fields.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto.am

import android.os.Parcel
import android.os.Parcelable

data class AmEmailStatementRequest(
    val msisdn: String,
    val emailId: String?, val startDate: Long, val endDate: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(emailId)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmEmailStatementRequest> {
        /**
         * Reads in write order; the !! holds because msisdn is non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): AmEmailStatementRequest {
            return AmEmailStatementRequest(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AmEmailStatementRequest?> {
            return arrayOfNulls(size)
        }
    }
}
