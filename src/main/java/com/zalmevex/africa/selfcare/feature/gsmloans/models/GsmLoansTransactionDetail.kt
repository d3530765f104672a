/*
 * Holds one loan transaction, decoded by Gson from the JSON keys given in @SerializedName, and
 * carries it between Android components as a Parcelable. The date helpers use the transaction date
 * when the loan is paid and the due date otherwise, then compare that date with the device clock.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order and encoding, because
 * the parcel stores values without field names.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.utils.DateFormatter
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class GsmLoansTransactionDetail(
    @SerializedName("borrowedAmount")
    var borrowedAmount: Double = 0.0,
    @SerializedName("dataBenefit")
    var dataBenefit: Int = 0,
    @SerializedName("dataBenefitUnit")
    var dataBenefitUnit: String = "",
    @SerializedName("paid")
    var paid: Boolean = false,
    @SerializedName("repaymentAmount")
    var repaymentAmount: Double = 0.0,
    @SerializedName("vendorId")
    var vendorId: String = "",
    @SerializedName("loanId")
    var loanId: String = "",
    @SerializedName("transactionDate")
    var transactionDate: Long = 0,
    @SerializedName("duedate")
    var duedate: Long = 0,
    @SerializedName("status")
    var status: String = "",
    @SerializedName("ctas")
    var ctas: ArrayList<GsmLoansCtas>? = null,
    @SerializedName("unit")
    var unit: String = "",
    var position: Int = 0
) : Parcelable {
    /**
     * True only for class 3, so a date in the future, today or yesterday all give false.
     */
    fun isDateOlderThanYesterday() = isWhatDate() == 3

    /**
     * Classifies the relevant date (transaction date if paid, due date otherwise):
     * 0 = future, 1 = today, 2 = yesterday, 3 = older than yesterday.
     */
    fun isWhatDate(): Int {
        // Starts from the current time in the default time zone and only has its millis replaced,
        // so the day comparisons use the device's zone.
        val specificDate = Calendar.getInstance()

        if (paid) {
            specificDate.timeInMillis = transactionDate
        } else {
            specificDate.timeInMillis = duedate
        }
        val today = Calendar.getInstance()
        today.timeInMillis = System.currentTimeMillis()

        return when {
            // This check comes before the future test so that a later time today still yields 1,
            // not 0.
            DateFormatter.isSameDay(specificDate, today) -> 1
            specificDate.timeInMillis > System.currentTimeMillis() -> 0
            else -> {
                val yesterday = Calendar.getInstance()
                // Subtracts 24 hours (86400000 ms) from now and compares calendar days with that
                // instant; any earlier date that is not on that day falls through to 3.
                yesterday.timeInMillis = System.currentTimeMillis() - 86400000L
                if (DateFormatter.isSameDay(specificDate, yesterday))
                    2
                else
                    3
            }
        }
    }

    /**
     * Returns the day of the year, from 1 to 366, for the same date isWhatDate uses. The year is
     * dropped, so the same calendar day in different years gives equal values.
     */
    fun getDay(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = if (paid) transactionDate else duedate
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Writes fields in declaration order, and createFromParcel reads them back in exactly this
     * order, so adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(borrowedAmount)
        parcel.writeInt(dataBenefit)
        parcel.writeString(dataBenefitUnit)
        // Stores the Boolean as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (paid) 1 else 0)
        parcel.writeDouble(repaymentAmount)
        parcel.writeString(vendorId)
        parcel.writeString(loanId)
        parcel.writeLong(transactionDate)
        parcel.writeLong(duedate)
        parcel.writeString(status)
        // Presence flag, then size and items
        val ctas = ctas
        if (ctas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two CTAs write 1, 2 and then each item's fields, while an empty list
            // writes 1, 0 and reads back as an empty list rather than null.
            parcel.writeInt(ctas.size)
            for (cta in ctas) {
                cta.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(unit)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GsmLoansTransactionDetail> {
            override fun createFromParcel(parcel: Parcel): GsmLoansTransactionDetail {
                val borrowedAmount = parcel.readDouble()
                val dataBenefit = parcel.readInt()
                // The !! expects a string here, and writeToParcel writes only non-null String
                // properties.
                val dataBenefitUnit = parcel.readString()!!
                val paid = parcel.readInt() != 0
                val repaymentAmount = parcel.readDouble()
                val vendorId = parcel.readString()!!
                val loanId = parcel.readString()!!
                val transactionDate = parcel.readLong()
                val duedate = parcel.readLong()
                val status = parcel.readString()!!
                // A 0 flag means nothing more was written for ctas, so the next read is unit.
                val ctas: ArrayList<GsmLoansCtas>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<GsmLoansCtas>(size)
                    repeat(size) {
                        list.add(GsmLoansCtas.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val unit = parcel.readString()!!
                val position = parcel.readInt()
                return GsmLoansTransactionDetail(
                    borrowedAmount,
                    dataBenefit,
                    dataBenefitUnit,
                    paid,
                    repaymentAmount,
                    vendorId,
                    loanId,
                    transactionDate,
                    duedate,
                    status,
                    ctas,
                    unit,
                    position
                )
            }

            // Gives the framework an array of nulls of the requested size to fill.
            override fun newArray(size: Int): Array<GsmLoansTransactionDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
