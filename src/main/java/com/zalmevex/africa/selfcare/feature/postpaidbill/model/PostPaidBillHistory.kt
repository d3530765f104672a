/*
 * Carries one postpaid bill's fields as strings and moves them between JSON and Android Parcels.
 * The JSON constructor fills each field from its key in Keys. The Parcel constructor and
 * writeToParcel read and write the same twelve fields in one fixed order, and CREATOR rebuilds
 * instances through the Parcel constructor. The no-argument constructor leaves every field null.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class PostPaidBillHistory() : Parcelable {

    var invoice_date : String? = null
    var invoice_due_date :String? = null
    var bill_no : String? = null
    var bill_month :String? = null
    var total_outstanding :String? = null
    var previous_balance :String? = null
    var less_payment :String? = null
    var less_adjustments :String? = null
    var current_invoice :String? = null
    var start_date :String? = null
    var end_date :String? = null
    var currency :String? = null

    /**
     * bill_month is read from "billCycle", the only key whose text differs from its field name.
     */
    interface Keys {
        companion object {
            var invoice_date = "invoice_date"
            var invoice_due_date = "invoice_due_date"
            var bill_no = "bill_no"
            var bill_month = "billCycle"
            var total_outstanding = "total_outstanding"
            var previous_balance = "previous_balance"
            var less_payment = "less_payment"
            var less_adjustments = "less_adjustments"
            var current_invoice = "current_invoice"
            var start_date = "start_date"
            var end_date = "end_date"
            var currency = "currency"
        }
    }

    /**
     * Each secondary constructor calls this() first, so the null initialisers run before the
     * fields are overwritten.
     */
    constructor(obj: JSONObject) : this() {
        invoice_date = obj.optString(Keys.invoice_date)
        invoice_due_date = obj.optString(Keys.invoice_due_date)
        bill_no =obj.optString(Keys.bill_no)
        bill_month = obj.optString(Keys.bill_month)
        total_outstanding = obj.optString(Keys.total_outstanding)
        previous_balance = obj.optString(Keys.previous_balance)
        less_payment = obj.optString(Keys.less_payment)
        less_adjustments = obj.optString(Keys.less_adjustments)
        current_invoice = obj.optString(Keys.current_invoice)
        start_date = obj.optString(Keys.start_date)
        end_date = obj.optString(Keys.end_date)
        currency = obj.optString(Keys.currency)
    }

    /**
     * The reads must follow the exact order that writeToParcel writes. Adding, removing or
     * swapping a field in one without the other shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        invoice_date = parcel.readString()
        invoice_due_date = parcel.readString()
        bill_no = parcel.readString()
        bill_month = parcel.readString()
        total_outstanding = parcel.readString()
        previous_balance = parcel.readString()
        less_payment = parcel.readString()
        less_adjustments = parcel.readString()
        current_invoice = parcel.readString()
        start_date = parcel.readString()
        end_date = parcel.readString()
        currency = parcel.readString()
    }

    /**
     * flags is unused here. Each field, null or not, is written as a string in the order the
     * Parcel constructor reads it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoice_date)
        parcel.writeString(invoice_due_date)
        parcel.writeString(bill_no)
        parcel.writeString(bill_month)
        parcel.writeString(total_outstanding)
        parcel.writeString(previous_balance)
        parcel.writeString(less_payment)
        parcel.writeString(less_adjustments)
        parcel.writeString(current_invoice)
        parcel.writeString(start_date)
        parcel.writeString(end_date)
        parcel.writeString(currency)
    }

    /**
     * Zero means the parcel holds no file descriptors, only strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR, and naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<PostPaidBillHistory> {
        override fun createFromParcel(parcel: Parcel): PostPaidBillHistory {
            return PostPaidBillHistory(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<PostPaidBillHistory?> {
            return arrayOfNulls(size)
        }
    }

}
