/*
 * Holds the user's first and last name, birth date, gender and email as Gson reads them from the
 * JSON keys in the annotations, and carries them between screens as a Parcelable. The parcel
 * constructor reads the five strings in the same order that writeToParcel writes them, so both
 * must change together. Any field may be null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The user's known details, used to prefill the wallet user-details form. */
data class KycData(
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("emailId")
    var emailId: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(dob)
        dest.writeString(gender)
        dest.writeString(emailId)
    }

    override fun describeContents(): Int = 0

    /**
     * Android rebuilds a KycData from a parcel through this CREATOR; newArray returns an array of
     * the asked size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<KycData> {
        override fun createFromParcel(parcel: Parcel): KycData = KycData(parcel)

        override fun newArray(size: Int): Array<KycData?> = arrayOfNulls(size)
    }
}
