/*
 * Holds a reset id taken from JSON or restored from a Parcel, and writes it back as a single
 * string.
 */
package com.zalmevex.africa.selfcare.data.dto.resetMpin

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class ResetMpinData() : Parcelable {

     var resetId: String? = null
    companion object CREATOR : Parcelable.Creator<ResetMpinData> {
        override fun createFromParcel(parcel: Parcel): ResetMpinData {
            return ResetMpinData(parcel)
        }

        override fun newArray(size: Int): Array<ResetMpinData?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        resetId = parcel.readString()
    }

    /**
     * The key comes from ResetMpinRestResponse.Keys. optString gives an empty string when the key
     * is absent, so resetId is then empty rather than null.
     */
    constructor(jsonObject: JSONObject): this(){
        resetId = jsonObject.optString(ResetMpinRestResponse.Keys.RESET_ID)
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resetId)
    }

    override fun describeContents(): Int {
        return 0
    }

}
