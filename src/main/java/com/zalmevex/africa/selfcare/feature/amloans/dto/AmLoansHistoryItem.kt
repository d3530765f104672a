package com.zalmevex.africa.selfcare.feature.amloans.dto

import android.os.Parcelable
import com.zalmevex.africa.selfcare.utils.DateFormatter
import com.google.gson.annotations.SerializedName

/**
 * Parcelable is implemented by hand, so any new property needs a write in writeToParcel and a read
 * in CREATOR at the same position.
 */
data class AmLoansHistoryItem(
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("dueDate")
    val dueDate: Long? = null,
    @SerializedName("loanAmount")
    val loanAmount: String? = null,
    @SerializedName("loanDate")
    val loanDate: Long? = null,
    @SerializedName("loanId")
    val loanId: String? = null,
    @SerializedName("partnerCode")
    val partnerCode: String? = null,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("repaymentAmount")
    val repaymentAmount: String? = null,
    @SerializedName("tenure")
    val tenure: String? = null,
    @SerializedName("tenureUnit")
    val tenureUnit: String? = null,
    @SerializedName("status")
    val status: String? = null,
) : Parcelable {

    /**
     * The `loanAmountText` property is a computed property that returns a string representation of the
     * loan amount in the format "currency loanAmount".
     */
    val loanAmountText: String
        get() = "$currency $loanAmount"

    /**
     * The `repaymentAmountText` property is a computed property that returns a string representation of the
     * repayment amount in the format "currency repaymentAmount".
     */
    val repaymentAmountText: String
        get() = "$currency $repaymentAmount"

    /**
     * The `repaymentPeriodText` property is a computed property that returns a string representation of the
     * repayment period, combining the `tenure` and `tenureUnit` values.
     */
    val repaymentPeriodText: String
        get() = "$tenure $tenureUnit"

    /**
     * The `loanIdText` property is a computed property that returns a string representation of the
     * loan ID in the format "#loanId".
     */
    val loanIdText: String
        get() = "#$loanId"

    /**
     * The function retrieves the date and time for the loan date using a specified date format.
     *
     * @param format The `format` parameter is a string that represents the desired format of the
     * date and time.
     *
     * @return a String that contains the date and time in the specified format. If the loanDate is null,
     * it returns an empty string.
     */
    fun getTime(format: String): String {
        // A missing loanDate gives an empty string rather than a formatted time.
        val loanDate = loanDate ?: return ""
        return DateFormatter.getDateAndTime(
            format, loanDate
        )
    }

    /**
     * The CREATOR object is an implementation of the Parcelable.Creator interface,
     * which is required for the Parcelable interface.
     * We override two functions from the Creator interface: createFromParcel and newArray.
     */
    companion object CREATOR : android.os.Parcelable.Creator<AmLoansHistoryItem> {

        /**
         * The createFromParcel function overrides the createFromParcel function from the interface.
         * It reads the data from a parcel object and returns a new AmLoansHistoryItem object.
         *
         * @param parcel: The parcel object from which the data is read.
         */
        override fun createFromParcel(parcel: android.os.Parcel) = AmLoansHistoryItem(
            currency = parcel.readString(),
            dueDate = if (parcel.readInt() == 0) null else parcel.readLong(),
            loanAmount = parcel.readString(),
            loanDate = if (parcel.readInt() == 0) null else parcel.readLong(),
            loanId = parcel.readString(),
            partnerCode = parcel.readString(),
            productId = parcel.readString(),
            repaymentAmount = parcel.readString(),
            tenure = parcel.readString(),
            tenureUnit = parcel.readString(),
            status = parcel.readString(),
        )

        /**
         * Slots stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<AmLoansHistoryItem?> = arrayOfNulls(size)
    }

    /**
     * The function returns 0, indicating that there are no special content items in the object.
     * @return The `describeContents()` function is returning the value 0.
     */
    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    /**
     * The function writes the values of various properties to a Parcel object.
     *
     * @param parcel The `parcel` parameter is an object of the `Parcel` class in Android. It is used to
     * write data to a flattened parcel representation. The `writeToParcel()` function writes the values
     * of the object's properties to it; nullable longs are preceded by a 0/1 presence flag.
     * */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // Write order must mirror createFromParcel field for field; moving or adding a write
        // without the matching read shifts every later value.
        parcel.writeString(currency)
        // The int is a presence flag: 0 means null and no long follows, 1 means the value comes
        // next. createFromParcel reads it the same way.
        if (dueDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(dueDate)
        }
        parcel.writeString(loanAmount)
        // Same presence flag as dueDate. A loanDate of 0 still gets flag 1, so zero stays distinct
        // from null.
        if (loanDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(loanDate)
        }
        parcel.writeString(loanId)
        parcel.writeString(partnerCode)
        parcel.writeString(productId)
        parcel.writeString(repaymentAmount)
        parcel.writeString(tenure)
        parcel.writeString(tenureUnit)
        parcel.writeString(status)
    }
}
