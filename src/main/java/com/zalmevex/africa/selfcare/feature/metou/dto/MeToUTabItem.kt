/*
 * Describes one tab in a tab strip. Gson fills its nullable fields from JSON, the CustomTabsItems
 * properties map them onto tab fields, and the Parcel methods carry the tab between components.
 * writeToParcel and createFromParcel must keep the same field order, and the nested BalanceConfig
 * is written after a 0/1 flag that says whether it is present.
 */
package com.zalmevex.africa.selfcare.feature.metou.dto

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabsItems
import com.google.gson.annotations.SerializedName

data class MeToUTabItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("selectedImageUrl")
    val selectedImageUrl: String? = null,
    @SerializedName("flowType")
    val flowType: String? = null,
    @SerializedName("min")
    val min: String? = null,
    @SerializedName("minUnit")
    val minUnit: String? = null,
    @SerializedName("max")
    val max: String? = null,
    @SerializedName("maxUnit")
    val maxUnit: String? = null,
    @SerializedName("paymentMode")
    val paymentMode: String? = null,
    @SerializedName("balance")
    val balance: BalanceConfig? = null
) : CustomTabsItems, Parcelable {
    constructor() : this(null, null, null, null, null,
        null, null, null, null, null)

    companion object CREATOR : Parcelable.Creator<MeToUTabItem> {
        override fun createFromParcel(parcel: Parcel): MeToUTabItem {
            // Reads the nine strings in write order and then the presence flag; a 0 leaves balance
            // null, and any other value reads a BalanceConfig from the bytes that follow in the
            // same Parcel.
            return MeToUTabItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else BalanceConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MeToUTabItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Maps the fields onto the CustomTabsItems view: flowType serves as the tab id and paymentMode
     * as the tab uri. min, max, their units and balance are not exposed through it.
     */
    override val selectedImage: String? get() = selectedImageUrl

    override val tabID: String? get() = flowType

    override val tabTitle: String? get() = title

    override val tabUri: String? get() = paymentMode

    override val unselectedImage: String? get() = imageUrl

    /**
     * This tab never has sub-tabs.
     */
    override val subTabs: ArrayList<CustomTabsItems>? get() = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(selectedImageUrl)
        parcel.writeString(flowType)
        parcel.writeString(min)
        parcel.writeString(minUnit)
        parcel.writeString(max)
        parcel.writeString(maxUnit)
        parcel.writeString(paymentMode)
        // Writes 1 followed by the balance fields when balance is set, or just 0 when it is not,
        // matching the check in createFromParcel.
        balance?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
