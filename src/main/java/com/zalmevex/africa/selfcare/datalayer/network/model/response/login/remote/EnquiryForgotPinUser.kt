/*
 * Holds a user record that Gson fills from the JSON keys given by @SerializedName: identity
 * numbers, names, KYC and wallet state, and a list of security questions. It is also Parcelable,
 * so it can be passed between Android components. writeToParcel flattens the fields in declaration
 * order, and Creator.createFromParcel reads them back in exactly that order, so the two methods
 * must change together. Nested SecurityQuestion entries are written through their own
 * writeToParcel and read back through SecurityQuestion.CREATOR.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class EnquiryForgotPinUser(
    @SerializedName("bvn") val bvn: String? = null,
    @SerializedName("emailId") val emailId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("hasBvn") val hasBvn: Boolean? = false,
    @SerializedName("hasNin") val hasNin: Boolean? = false,
    @SerializedName("highBalance") val highBalance: Boolean? = false,
    @SerializedName("kycStatus") val kycStatus: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("securityQuestions") val securityQuestions: List<SecurityQuestion>? = null,
    @SerializedName("securityQuestionsSet") val securityQuestionsSet: Boolean? = false,
    @SerializedName("walletBalance") val walletBalance: Double? = null,
    @SerializedName("walletType") val walletType: String? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, because writeString records a null itself and readString
        // returns it.
        parcel.writeString(bvn)
        parcel.writeString(emailId)
        parcel.writeString(firstName)
        // For example, hasBvn = true writes 1 then 1, while hasBvn = null writes only 0, so the
        // reader must skip the value read in that case.
        if (hasBvn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasBvn) 1 else 0)
        }
        if (hasNin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNin) 1 else 0)
        }
        if (highBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (highBalance) 1 else 0)
        }
        parcel.writeString(kycStatus)
        parcel.writeString(lastName)
        // The list is written as a flag, then a count, then each question in order. An empty list
        // writes 1 and 0 and reads back as an empty list, not null.
        if (securityQuestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(securityQuestions.size)
            for (question in securityQuestions) {
                // Each question appends its own fields inline, so its layout must match what
                // SecurityQuestion.CREATOR reads back.
                question.writeToParcel(parcel, flags)
            }
        }
        if (securityQuestionsSet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (securityQuestionsSet) 1 else 0)
        }
        // After the flag comes a double rather than an int, so the reader must call readDouble for
        // this field.
        if (walletBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(walletBalance)
        }
        parcel.writeString(walletType)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads each field in the same order writeToParcel wrote it; a single mismatch shifts every
     * later read onto the wrong bytes.
     */
    class Creator : Parcelable.Creator<EnquiryForgotPinUser> {
        override fun createFromParcel(parcel: Parcel): EnquiryForgotPinUser {
            val bvn = parcel.readString()
            val emailId = parcel.readString()
            val firstName = parcel.readString()
            // Kotlin evaluates the condition first, so the flag is read before the value. A 0 flag
            // reads nothing more and yields null.
            val hasBvn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val hasNin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val highBalance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val kycStatus = parcel.readString()
            val lastName = parcel.readString()
            val securityQuestions: ArrayList<SecurityQuestion>?
            if (parcel.readInt() == 0) {
                securityQuestions = null
            } else {
                // The count sizes the ArrayList and bounds the loop, so a count of 0 gives an
                // empty list.
                val size = parcel.readInt()
                securityQuestions = ArrayList(size)
                for (i in 0 until size) {
                    securityQuestions.add(SecurityQuestion.CREATOR.createFromParcel(parcel))
                }
            }
            val securityQuestionsSet = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val walletBalance = if (parcel.readInt() == 0) null else parcel.readDouble()
            val walletType = parcel.readString()
            return EnquiryForgotPinUser(
                bvn,
                emailId,
                firstName,
                hasBvn,
                hasNin,
                highBalance,
                kycStatus,
                lastName,
                securityQuestions,
                securityQuestionsSet,
                walletBalance,
                walletType
            )
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel then fills.
         */
        override fun newArray(size: Int): Array<EnquiryForgotPinUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnquiryForgotPinUser> = Creator()
    }
}
