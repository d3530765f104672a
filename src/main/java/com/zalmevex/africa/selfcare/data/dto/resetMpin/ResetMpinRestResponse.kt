/*
 * Parses a JSON reply into a description from its meta object and a ResetMpinData from its data
 * object. The JSON constructor runs the parse, and the Parcel path carries the description alone.
 * Keys also supplies the reset id key that ResetMpinData reads.
 */
package com.zalmevex.africa.selfcare.data.dto.resetMpin

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class ResetMpinRestResponse() : Parcelable {

    var data: ResetMpinData? = null
    var description: String = ""


    /**
     * A null object, or a missing meta or data object, leaves the matching field at its default:
     * an empty description and null data.
     */
    private fun parsResponse(jsonObject: JSONObject?) {
        if (jsonObject == null)
            return
        if (jsonObject.optJSONObject(Keys.META) != null) {
            val meta = jsonObject.optJSONObject(Keys.META)
            description = meta.optString(Keys.DESCRIPTION)
        }

        if (jsonObject.optJSONObject(Keys.DATA) != null) {
            val data = jsonObject.optJSONObject(Keys.DATA)
            this.data = ResetMpinData(data)
        }

    }

    constructor(parcel: Parcel) : this() {
        // Expects a non-null string in the parcel, since the !! throws otherwise.
        description = parcel.readString()!!
    }


    interface Keys {
        companion object {
            const val RESET_ID = "resetId"
            const val DESCRIPTION = "description"
            const val DATA = "data"
            const val META = "meta"

        }
    }

    constructor(jsonResponse: JSONObject):this(){
        parsResponse(jsonResponse)
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetMpinRestResponse> {
        override fun createFromParcel(parcel: Parcel): ResetMpinRestResponse {
            return ResetMpinRestResponse(parcel)
        }

        override fun newArray(size: Int): Array<ResetMpinRestResponse?> {
            return arrayOfNulls(size)
        }
    }


}
