/*
 * Wraps a KYC response: an optional Data payload plus a response code, error message, status and
 * two nullable numeric status codes, mapped from JSON by Gson names and made Parcelable. Each
 * nullable object or Int is written as a 0/1 presence flag followed by its value. createFromParcel
 * reads the six fields back in exactly the order writeToParcel writes them, so adding or
 * reordering a field must change both.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KycData(
        @SerializedName("data") var data: Data? = null,
        @SerializedName("responseCode")val responseCode: String? = null,
        @SerializedName("errorMsg")val errorMsg: String? = null,
        @SerializedName("httpStatusCode")val httpStatusCode: Int? = null,
        @SerializedName("status")val status: String? = null,
        @SerializedName("volleyStatusCode")val volleyStatusCode: Int? = null
) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycData> = object : Parcelable.Creator<KycData> {
            // Data's creator consumes all of its own fields from the same parcel before
            // responseCode is read.
            override fun createFromParcel(source: Parcel): KycData = KycData(
                    if (source.readInt() == 0) null else Data.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt()
            )
            override fun newArray(size: Int): Array<KycData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val data = this@KycData.data
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Data is written inline, not through writeParcelable, so the reader calls
            // Data.CREATOR directly with no class name to skip.
            data.writeToParcel(this, flags)
        }
        // Strings need no flag because Parcel.writeString records null itself.
        writeString(responseCode)
        writeString(errorMsg)
        val httpStatusCode = this@KycData.httpStatusCode
        if (httpStatusCode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(httpStatusCode)
        }
        writeString(status)
        // A volleyStatusCode of 500 writes 1 then 500, while null writes just 0.
        val volleyStatusCode = this@KycData.volleyStatusCode
        if (volleyStatusCode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(volleyStatusCode)
        }
    }
}
