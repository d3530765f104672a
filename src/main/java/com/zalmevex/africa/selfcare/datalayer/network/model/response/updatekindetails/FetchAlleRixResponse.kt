/*
 * Carries a fetched details reply whose fields Gson fills by their JSON names, and lets it travel
 * between components in a Parcel. writeToParcel and Creator.createFromParcel must keep the same
 * field order: two nullable booleans, then five strings.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class FetchAlleRixResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("userBarred")
    val userBarred: Boolean? = false,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("message")
    var message: String? = null
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable booleans are written as a presence flag followed by the value
        val status = status
        // Example: status true writes 1 then 1, while null writes only 0, so the reader reads a
        // second int only after a nonzero flag.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (status) 1 else 0)
        }
        val userBarred = userBarred
        if (userBarred == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (userBarred) 1 else 0)
        }
        // Strings follow in constructor order, and readString gives back nulls, so they need no
        // flag.
        dest.writeString(customerId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(msisdn)
        dest.writeString(message)
    }

    class Creator : Parcelable.Creator<FetchAlleRixResponse> {
        override fun createFromParcel(parcel: Parcel): FetchAlleRixResponse {
            // Arguments evaluate left to right, so each boolean reads its flag first and then its
            // value, in the same order the writer used.
            return FetchAlleRixResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FetchAlleRixResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FetchAlleRixResponse> = Creator()
    }

}
