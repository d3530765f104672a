/*
 * Holds one bank entry for adding money, mapped from JSON by Gson through the SerializedName keys,
 * and lets it travel between Android components as a Parcelable. writeToParcel flattens the fields
 * one after another into a Parcel, and CREATOR rebuilds an instance by reading them back in that
 * same order. Nothing in the parcel marks where one field ends, so the write order and the read
 * order must stay identical.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankListForAddMoneyData(

    @SerializedName("isAppAvailable")
    var isAppAvailable: Boolean? = null,

    @SerializedName("orderId")
    var orderId: Int? = null,

    @SerializedName("isUSSDAvailable")
    var isUSSDAvailable: Boolean? = null,

    @SerializedName("USSDCode")
    var USSDCode: String? = null,

    @SerializedName("package_ios")
    var packageIos: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("show")
    var show: Boolean? = null,

    @SerializedName("package_android")
    var packageAndroid: String? = null,

    @SerializedName("bankName")
    var bankName: String? = null,

    @SerializedName("netBankingUrl")
    var netBankingUrl: String? = null,

    @SerializedName("flowType")
    var flowType: String? = null,

    @SerializedName("isNetBankingAllowed")
    var isNetBankingAllowed: Boolean? = null
) : Parcelable {

    // Nullable values are written as a 0/1 presence marker followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, true writes the ints 1 and 1, false writes 1 and 0, and null writes a
        // single 0, so the reader must check the first int before it reads a second.
        isAppAvailable.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
        orderId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        isUSSDAvailable.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
        // Strings get no presence marker because Parcel.writeString records null itself and
        // readString gives it back as null.
        dest.writeString(USSDCode)
        dest.writeString(packageIos)
        dest.writeString(imageUrl)
        show.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
        dest.writeString(packageAndroid)
        dest.writeString(bankName)
        dest.writeString(netBankingUrl)
        dest.writeString(flowType)
        // This is the last field written, and createFromParcel reads it last. Adding, removing or
        // moving any field means changing both methods in the same way.
        isNetBankingAllowed.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankListForAddMoneyData> = object : Parcelable.Creator<BankListForAddMoneyData> {
            override fun createFromParcel(`in`: Parcel): BankListForAddMoneyData {
                // Kotlin evaluates these arguments from left to right, so the reads consume the
                // parcel in the order writeToParcel wrote it. When a marker is 0, the if returns
                // null without calling readInt again, which matches the single int written for a
                // null value.
                return BankListForAddMoneyData(
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0
                )
            }

            // This returns an array of nulls of the requested size, for the platform to fill.
            override fun newArray(size: Int): Array<BankListForAddMoneyData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
