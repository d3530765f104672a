/*
 * Holds one tariff plan that Gson fills from JSON fields named by the @SerializedName keys, plus
 * two fields without keys, showDescription and position, that are not mapped to a JSON name. The
 * class implements Parcelable by hand so a plan can be put into a Bundle or Intent. writeToParcel
 * and createFromParcel handle the fields by position, so both must list them in the same order.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.migratetariff.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MigrateTariffPlanModel(

    @SerializedName("planName")
    var title: String?=null,

    @SerializedName("planCode")
    var typeId: String? = null,

    @SerializedName("serviceClass")
    var serviceClass: String="",

    @SerializedName("planDescription")
    var description: String="",


    @SerializedName("amount")
    var amount: Double=0.0,


    @SerializedName("currency")
    var currency: String = "",

    @SerializedName("activePlanIcon")
    var activePlanIcon: String="",

    @SerializedName("uri")
    var uri: String="",

    var showDescription:Boolean=false,
    var position:Int=0,

) : Parcelable {

    /**
     * Writes every constructor field in declaration order. Adding, removing or reordering a field
     * needs the same change in createFromParcel, or later reads will get the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(typeId)
        parcel.writeString(serviceClass)
        parcel.writeString(description)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        parcel.writeString(activePlanIcon)
        parcel.writeString(uri)
        // Parcel has no boolean writer in this code path, so true is stored as 1 and false as 0;
        // the reader treats any nonzero value as true.
        parcel.writeInt(if (showDescription) 1 else 0)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MigrateTariffPlanModel> {
        override fun createFromParcel(parcel: Parcel): MigrateTariffPlanModel {
            // Arguments are read back by position. The four non-null String fields are asserted
            // with !!, so if null was written for any of them, reading throws
            // NullPointerException.
            return MigrateTariffPlanModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MigrateTariffPlanModel?> {
            return arrayOfNulls(size)
        }
    }
}
