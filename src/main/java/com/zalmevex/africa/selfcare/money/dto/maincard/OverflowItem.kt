/*
 * Describes an overflow menu entry with a title, link and icon, built from Gson, a JSONObject or a
 * Parcel, and written back to a Parcel.
 */
package com.zalmevex.africa.selfcare.money.dto.maincard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class OverflowItem(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("iconUrl")
    var iconUrl: String?  = null,
) :Parcelable{
    /**
     * Missing keys become empty strings here, unlike the Gson and Parcel paths, which can leave
     * fields null.
     */
    constructor(json: JSONObject):this() {
        title = json.optString("title", "")
        uri = json.optString("uri", "")
        iconUrl = json.optString("iconUrl", "")
    }



    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OverflowItem> {
        override fun createFromParcel(parcel: Parcel): OverflowItem {
            // Reads the strings in the order writeToParcel writes them, so changing only one of
            // the two orders mixes up the fields.
            return OverflowItem(parcel.readString(), parcel.readString(), parcel.readString())
        }
        override fun newArray(size: Int): Array<OverflowItem?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uri)
        parcel.writeString(iconUrl)
    }
}
