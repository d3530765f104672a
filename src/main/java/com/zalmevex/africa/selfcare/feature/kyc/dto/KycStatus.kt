/*
 * Holds KYC eligibility and setup flags that Gson fills from the JSON keys named in the
 * annotations, and makes them Parcelable so they can be passed through a Bundle or Intent.
 * writeToParcel and createFromParcel must stay in the same field order, since the parcel is read
 * back purely by position.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KycStatus(

    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("allowKYC")
    var allowKYC: Boolean = false,

    @SerializedName("consentText")
    var consentText: String? = null,

    @SerializedName("simLastDigitLength")
    var simLastDigitLength: Int = 0,

    @SerializedName("allowIDRearSide")
    var allowIDRearSide: Boolean = false,

    @SerializedName("allowVisaImage")
    var allowVisaImage: Boolean? = false,

    @SerializedName("allowFaceImageIntro")
    var allowFaceImageIntro: Boolean? = false,

    @SerializedName("faceImageIntroUrl")
    var faceImageIntroUrl: String? = null,

    @SerializedName("allowOCR")
    var allowOCR: Boolean = false,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("previousRegistrations")
    var previousRegistrations: PreviousRegistrationDto? = null,

    @SerializedName("newPhoneNumberRegex")
    var newPhoneNumberRegex: String? = null,

    @SerializedName("tncUrl")
    var tncUrl: String? = null
) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Non-null Booleans are stored as ints, 1 or 0, and read back as true for any non-zero
        // value.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeInt(if (allowKYC) 1 else 0)
        parcel.writeString(consentText)
        parcel.writeInt(simLastDigitLength)
        parcel.writeInt(if (allowIDRearSide) 1 else 0)
        // Nullable Booleans take a presence int first, where 0 means null, then the value: false
        // writes 1,0, while null writes only 0.
        if (allowVisaImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowVisaImage == true) 1 else 0)
        }
        if (allowFaceImageIntro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowFaceImageIntro == true) 1 else 0)
        }
        parcel.writeString(faceImageIntroUrl)
        parcel.writeInt(if (allowOCR) 1 else 0)
        parcel.writeString(message)
        // The nested object is written inline after a presence marker, so
        // PreviousRegistrationDto's own write and CREATOR read must also match each other.
        if (previousRegistrations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previousRegistrations!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(newPhoneNumberRegex)
        parcel.writeString(tncUrl)
    }

    companion object CREATOR : Parcelable.Creator<KycStatus> {
        /**
         * Constructor arguments are positional reads in writeToParcel's order; adding or
         * reordering a field on one side only shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): KycStatus {
            return KycStatus(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) PreviousRegistrationDto.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a sized array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<KycStatus?> = arrayOfNulls(size)
    }
}
