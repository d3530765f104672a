/*
 * Bundles a nullable list of PaymentData transactions with benefit and amount summary strings, and
 * moves them through an Android Parcel. writeToParcel writes a presence flag, then the list, then
 * six strings. CREATOR.createFromParcel reads them back in that same order. Each item is handed to
 * PaymentData's own parcel code, so both sides must change together.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData

import java.util.ArrayList

/**
 * The data class for a list of transactions together with their benefit and amount totals.
 */

data class PaymentDataList(
    val transactions: List<PaymentData>?= null,
    val benefitTitle: String? = null,
    val benefitIcon: String? = null,
    val totalAmountWithoutCharges: String? = null,
    val totalCharges: String? = null,
    val totalPayableAmount: String? = null,
    val currency: String? = null
): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A leading 0 marks a null list; otherwise 1, the size and each item follow
        if (transactions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(transactions.size)
            // Each item writes itself inline. The reader must therefore consume every item through
            // PaymentData.CREATOR before it reaches the strings that follow.
            transactions.forEach { it.writeToParcel(this, flags) }
        }
        writeString(benefitTitle)
        writeString(benefitIcon)
        writeString(totalAmountWithoutCharges)
        writeString(totalCharges)
        writeString(totalPayableAmount)
        writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDataList> {
            override fun createFromParcel(parcel: Parcel): PaymentDataList {
                // Any nonzero flag counts as a present list. An empty list is written as flag 1
                // with size 0, so it comes back empty rather than null.
                val transactions = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<PaymentData>(size)
                    // The stored size fixes how many items are read, for example 3 means three
                    // createFromParcel calls.
                    repeat(size) { list.add(PaymentData.CREATOR.createFromParcel(parcel)) }
                    list
                }
                // Kotlin evaluates named arguments in the order written, so the strings are read
                // from benefitTitle to currency, matching the write order.
                return PaymentDataList(
                    transactions = transactions,
                    benefitTitle = parcel.readString(),
                    benefitIcon = parcel.readString(),
                    totalAmountWithoutCharges = parcel.readString(),
                    totalCharges = parcel.readString(),
                    totalPayableAmount = parcel.readString(),
                    currency = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentDataList?>(size)
        }
    }}
