/*
 * Carries the settings of one payment option (mode, MPIN, gateway id and code, benefit texts,
 * email and OTP rules) between Android components as a Parcelable. writeToParcel writes every
 * field in declaration order, and the private Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. Any change to one side must be
 * mirrored in the other. Nullable Booleans and Ints are written as a presence int followed by the
 * value, while Strings rely on Parcel's own null handling.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.local

import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentModeEnum
import android.os.Parcel
import android.os.Parcelable

data class PaymentMode(
    var mode: PaymentModeEnum = PaymentModeEnum.UNKNOWN,
    var mpin: String = "",
    val allowAddMoney: Boolean = false,
    val mpinRequired: Boolean = false,
    val emailId: String? = null,
    val emailRequired: Boolean = false,
    val pgId: Int = 0,
    var paymentURL: String? = null,
    val pgCode: String? = null,
    var benefitTitle: String? = null,
    var benefitSubtitle: String? = null,
    var benefitIcon: String? = null,
    var msisdn: String? = null,
    val verificationRequired: Boolean? = false,
    val verificationType: String? = null,
    val transactionType: String? = null,
    val isEmailEdited: Boolean? = false,
    val otpRegex: String? = null,
    val maxOTPLength: Int? = null,
    /** Whether the gateway should keep the card, and the layout the payment screen shows it in. */
    val saveCard: Boolean = false,
    val viewType: Int = 0
) : Parcelable {
    // Nullable values are read after a presence flag (0 = null)
    private constructor(parcel: Parcel) : this(
        PaymentModeEnum.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The mode is stored by enum name and read back with valueOf, which throws if the name
            // is not a PaymentModeEnum constant.
            writeString(mode.name)
            // mpin is never null here, which the reader's !! depends on.
            writeString(mpin)
            writeInt(if (allowAddMoney) 1 else 0)
            writeInt(if (mpinRequired) 1 else 0)
            writeString(emailId)
            writeInt(if (emailRequired) 1 else 0)
            writeInt(pgId)
            writeString(paymentURL)
            writeString(pgCode)
            writeString(benefitTitle)
            writeString(benefitSubtitle)
            writeString(benefitIcon)
            writeString(msisdn)
            // A null value writes a single 0. A value of false writes 1 then 0, so the reader
            // takes a second int only after a nonzero flag.
            if (verificationRequired == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (verificationRequired) 1 else 0)
            }
            writeString(verificationType)
            writeString(transactionType)
            if (isEmailEdited == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEmailEdited) 1 else 0)
            }
            writeString(otpRegex)
            // A value of 6 is written as 1 then 6, and a null value as a lone 0.
            if (maxOTPLength == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(maxOTPLength)
            }
            // These are the last two values. Any new field has to take the same slot in both the
            // writer and the reader.
            writeInt(if (saveCard) 1 else 0)
            writeInt(viewType)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Parcelable needs a static CREATOR, and the named companion object supplies it.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMode> {
        override fun createFromParcel(parcel: Parcel) = PaymentMode(parcel)
        override fun newArray(size: Int): Array<PaymentMode?> = arrayOfNulls(size)
    }
}
