/*
 * Models one home call-to-action with an icon, title, link URI and position, filled by Gson and
 * carried through Parcels, including inside Header's CTA list. Its write and read orders must stay
 * in step.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class HomeCta(
    @SerializedName("iconUri")
    var iconUri: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("uri")
    var uri: String = "",
    @SerializedName("position")
    var position: String = "",
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUri)
        dest.writeString(title)
        dest.writeString(uri)
        dest.writeString(position)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<HomeCta> {
        override fun createFromParcel(parcel: Parcel) =
            HomeCta(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<HomeCta?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeCta> = Creator()
    }
}
