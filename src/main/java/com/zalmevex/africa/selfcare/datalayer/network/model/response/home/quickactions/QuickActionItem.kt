/*
 * Holds one quick action entry, which Gson fills from the JSON keys named in its annotations, and
 * passes it between Android components through a hand-written Parcelable. writeToParcel and
 * createFromParcel both go through the fields in constructor order, so adding, removing or
 * reordering a field means changing both methods and the constructor together. parentTitle has no
 * JSON key but is still parceled.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickActionItem(

    @SerializedName("isAMFeature")
    val isAMFeature: Boolean? = null,

    @SerializedName("show")
    var show: Boolean = true,

    @SerializedName("qcId")
    var qcId: String? = null,

    @SerializedName("isNew")
    var isNew: Boolean? = false,

    @SerializedName("title")
    var title: String? = "",

    @SerializedName("uri")
    var uri: String? = null,

    @SerializedName("iconUri")
    var iconUri: String? = null,

    @SerializedName("offerDesc")
    var offerDesc: String? = null,

    @SerializedName("offerMsg")
    var offerMsg: String? = null,

    @SerializedName("offerBg")
    var offerBg: String? = null,

    @SerializedName("isSecurityQuestionSet")
    val isSecurityQuestionSet: Boolean? = true,

    var parentTitle: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Nullable booleans are written as a presence flag followed by the value
            isAMFeature.let {
                // A null value writes only the flag 0, so the reader must not read a second int;
                // for example isNew = false writes 1 then 0, and null writes just 0.
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
            // show is non-null, so it takes a single int with no presence flag.
            writeInt(if (show) 1 else 0)
            writeString(qcId)
            isNew.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
            writeString(title)
            writeString(uri)
            writeString(iconUri)
            writeString(offerDesc)
            writeString(offerMsg)
            writeString(offerBg)
            isSecurityQuestionSet.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
            writeString(parentTitle)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuickActionItem> {
        /**
         * Arguments are positional and read in the exact write order; each takeIf on the flag
         * gives null for 0 and reads the value int only when the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): QuickActionItem = QuickActionItem(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<QuickActionItem?> = arrayOfNulls(size)
    }
}
