/*
 * Wraps a ResetMpinPreferenceData parsed from the data object of a JSON reply and sends it through
 * a Parcel as a nested Parcelable. The field starts as a default-built ResetMpinPreferenceData and
 * is only ever replaced by another instance, so it holds a value even if parsing finds nothing.
 * Keys holds the JSON names that ResetMpinPreferenceData reads as well.
 */
package com.zalmevex.africa.selfcare.data.dto.resetMpin.resetMpinPreference

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class ResetMpinPreferenceResponse() : Parcelable {

    var data: ResetMpinPreferenceData = ResetMpinPreferenceData()


    private fun parsResponse(jsonObject: JSONObject?) {
        if (jsonObject == null)
            return
        // With no data object the default instance stays, so callers see the preference default
        // and a false flag.
        if (jsonObject.optJSONObject(Keys.DATA) != null) {
            val data = jsonObject.optJSONObject(Keys.DATA)
            this.data = ResetMpinPreferenceData(data)
        }

    }

    constructor(parcel: Parcel) : this() {
        // The class loader of ResetMpinPreferenceData lets the nested object be read back, and the
        // !! throws if none was written.
        data = parcel.readParcelable(ResetMpinPreferenceData::class.java.classLoader)!!
    }


    interface Keys {
        companion object {
            const val PREFERENCE = "pref"
            const val DATA = "data"
            const val RESET_VIA_OTP_FLAG = "otpResetFlag"

        }
    }

    constructor(jsonResponse: JSONObject):this(){
        parsResponse(jsonResponse)
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetMpinPreferenceResponse> {
        override fun createFromParcel(parcel: Parcel): ResetMpinPreferenceResponse {
            return ResetMpinPreferenceResponse(parcel)
        }

        override fun newArray(size: Int): Array<ResetMpinPreferenceResponse?> {
            return arrayOfNulls(size)
        }
    }


}
