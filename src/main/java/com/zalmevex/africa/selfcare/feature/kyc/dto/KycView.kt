/*
 * Describes one KYC form field as read from JSON through Gson's SerializedName keys, and lets it
 * travel between Android components as a Parcelable. The secondary constructor rebuilds a field
 * from a Parcel in the exact order writeToParcel stores it. The nested ArrayDTO list and the
 * optional KycViewDetails are written and read through their own writeToParcel and CREATOR. Any
 * field added, removed or reordered must change both methods the same way, or every later value is
 * read from the wrong position.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a field missing from the JSON keeps it: length becomes
 * Integer.MAX_VALUE, show true, minAge 18, and recentTransactionKey an empty string.
 */
data class KycView(
    @SerializedName("viewType")
    var viewType: String? = null,

    @SerializedName("autoSuggest")
    val autoSuggest: Boolean = false,

    @SerializedName("password")
    val password: Boolean = false,

    @SerializedName("mandatory")
    var mandatory: Boolean = false,

    @SerializedName("searchable")
    var searchable: Boolean = false,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("recentTransactionKey")
    val recentTransactionKey: String = "",

    @SerializedName("hint")
    val hint: String? = null,

    @SerializedName("errorMessage")
    val errorMessage: String? = null,

    @SerializedName("displayText")
    val displayText: String? = null,

    @SerializedName("regex")
    val regex: String? = null,

    @SerializedName("length")
    val length: Int = Integer.MAX_VALUE,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("amount")
    val amount: Int = 0,

    @SerializedName("array")
    var array: List<ArrayDTO> = arrayListOf(),

    @SerializedName("viewDetail")
    val viewDetail: KycViewDetails? = null,

    @SerializedName("id")
    val viewId: String? = null,

    @SerializedName("bgColor")
    val bgColor: String? = null,

    @SerializedName("textColor")
    val textColor: String? = null,

    @SerializedName("viewLayoutType")
    val viewLayoutType: String? = null,

    @SerializedName("switchOnValue")
    val switchOnValue: String? = null,

    @SerializedName("switchOffValue")
    val switchOffValue: String? = null,

    @SerializedName("inputType")
    val inputType: String? = null,

    @SerializedName("show")
    val show: Boolean = true,

    @SerializedName("minAge")
    val minAge: Int = 18
) : Parcelable {
    // Booleans come back from ints, where any nonzero value is true. The !! on
    // recentTransactionKey holds for parcels made by writeToParcel, because that field is a
    // non-null String.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        kotlin.run {
            // Element count followed by the elements, without per-element markers
            val size = parcel.readInt()
            // The capacity is the count read just before this, so a count of 0 gives an empty
            // list.
            val list = ArrayList<ArrayDTO>(size)
            for (i in 0 until size) {
                // Each element reads its own bytes in turn, which leaves the parcel at the start
                // of the viewDetail flag after the last one.
                list.add(ArrayDTO.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else KycViewDetails.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    // Writes the values in constructor order, one value per property.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewType)
        parcel.writeInt(if (autoSuggest) 1 else 0)
        parcel.writeInt(if (password) 1 else 0)
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeInt(if (searchable) 1 else 0)
        parcel.writeString(key)
        parcel.writeString(recentTransactionKey)
        parcel.writeString(hint)
        parcel.writeString(errorMessage)
        parcel.writeString(displayText)
        parcel.writeString(regex)
        parcel.writeInt(length)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeInt(amount)
        // The count comes first, so two items write 2 followed by both element bodies. There is no
        // null marker per element, which the non-null element type allows.
        parcel.writeInt(array.size)
        for (dto in array) {
            dto.writeToParcel(parcel, flags)
        }
        // A 0 or 1 presence flag comes before the details, so the reader only builds a
        // KycViewDetails when it reads 1.
        if (viewDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            viewDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(viewId)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
        parcel.writeString(viewLayoutType)
        parcel.writeString(switchOnValue)
        parcel.writeString(switchOffValue)
        parcel.writeString(inputType)
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeInt(minAge)
    }

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this CREATOR when unmarshalling a KycView, including when one is passed inside
    // an Intent or Bundle.
    companion object CREATOR : Parcelable.Creator<KycView> {
        override fun createFromParcel(parcel: Parcel): KycView {
            return KycView(parcel)
        }

        /**
         * Returns a typed array with every slot null, which the framework then fills.
         */
        override fun newArray(size: Int): Array<KycView?> {
            return arrayOfNulls(size)
        }
    }
}
