/*
 * Holds a preference string and an OTP reset flag, filled from a JSON data object or a Parcel. In
 * the Parcel the string is written before the flag byte, and the Parcel constructor reads them
 * back in that order.
 */
package com.zalmevex.africa.selfcare.data.dto.resetMpin.resetMpinPreference

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class ResetMpinPreferenceData() : Parcelable {
    /**
     * This default applies only when the object is built empty, because the JSON and Parcel
     * constructors overwrite it.
     */
    var mAskDetailsPreference: String = "ASK_DETAILS"
    var showResetViaOtpOption: Boolean = false

    constructor(parcel: Parcel) : this() {
        mAskDetailsPreference = parcel.readString()!!
        showResetViaOtpOption = parcel.readByte() != 0.toByte()
    }

    constructor(jsonObject: JSONObject) : this() {
        // optString returns an empty string for a missing key and optBoolean returns false, so
        // absent fields do not keep the defaults.
        mAskDetailsPreference = jsonObject.optString(ResetMpinPreferenceResponse.Keys.PREFERENCE)
        showResetViaOtpOption = jsonObject.optBoolean(ResetMpinPreferenceResponse.Keys.RESET_VIA_OTP_FLAG)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mAskDetailsPreference)
        parcel.writeByte(if (showResetViaOtpOption) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetMpinPreferenceData> {
        override fun createFromParcel(parcel: Parcel): ResetMpinPreferenceData {
            return ResetMpinPreferenceData(parcel)
        }

        override fun newArray(size: Int): Array<ResetMpinPreferenceData?> {
            return arrayOfNulls(size)
        }
    }

}
