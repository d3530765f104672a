/*
 * Carries the state of an earlier registration case: status text, three progress flags, name and
 * id fields, the msisdn and any rejection reasons. It is filled from JSON through the Gson names
 * and moved between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so adding or reordering a property means changing
 * both the same way, or every later field is read wrongly.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreviousRegistrationDto(
    @SerializedName("caseType") var caseType: String? = null,
    @SerializedName("applicationStatus") var applicationStatus: String? = null,
    @SerializedName("requestSubmission") var requestSubmission: Boolean = false,
    @SerializedName("documentValidated") var documentValidated: Boolean = false,
    @SerializedName("numberActivate") var numberActivate: Boolean = false,
    @SerializedName("statusTitle") var statusTitle: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("primaryId") var primaryId: String? = null,
    @SerializedName("msisdn") var msisdn: String? = null,
    @SerializedName("reasonOfRejection") var reasonOfRejection: List<String>? = null
) : Parcelable {
    /**
     * Each Boolean comes back from an int, where any nonzero value means true.
     * createStringArrayList pairs with writeStringList and gives null when a null list was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caseType)
        parcel.writeString(applicationStatus)
        // Each flag is stored as the int 1 or 0, so a true requestSubmission writes 1 and reads
        // back as true.
        parcel.writeInt(if (requestSubmission) 1 else 0)
        parcel.writeInt(if (documentValidated) 1 else 0)
        parcel.writeInt(if (numberActivate) 1 else 0)
        parcel.writeString(statusTitle)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(primaryId)
        parcel.writeString(msisdn)
        parcel.writeStringList(reasonOfRejection)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviousRegistrationDto> {
        override fun createFromParcel(parcel: Parcel): PreviousRegistrationDto {
            return PreviousRegistrationDto(parcel)
        }

        override fun newArray(size: Int): Array<PreviousRegistrationDto?> {
            return arrayOfNulls(size)
        }
    }
}
