/*
 * Holds the tariff list response: two section titles, the current plan and the available plans,
 * mapped by Gson from the serialized names. Parceling writes the two strings, then a 0/1 flag
 * before each nested object. createFromParcel reads these back in the same order.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.migratetariff.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MigrateTariffListResponse(
    @SerializedName("currentPlanTitle") val currentPlanTitle: String? = null,
    @SerializedName("availablePlanTitle") val availablePlanTitle: String? = null,
    @SerializedName("currentPlan") val currentPlan: MigrateTariffPlanModel? = null,
    @SerializedName("availablePlans") val plans: MigrateTariffAvailablePlansModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPlanTitle)
        parcel.writeString(availablePlanTitle)
        // The flag lets a null plan take up one int and no plan fields, so the reader knows
        // whether to call the nested creator.
        if (currentPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentPlan.writeToParcel(parcel, flags)
        }
        if (plans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plans.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MigrateTariffListResponse> {
        override fun createFromParcel(parcel: Parcel): MigrateTariffListResponse {
            // Constructor arguments are evaluated left to right, so these reads follow the write
            // order exactly. Reordering them would misread the parcel.
            return MigrateTariffListResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MigrateTariffPlanModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) MigrateTariffAvailablePlansModel.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<MigrateTariffListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
