/*
 * Carries the list of tariff plans that Gson maps from the "plans" JSON key, and lets Android
 * parcel it. writeToParcel and CREATOR share one layout: a presence flag, then the count, then
 * each plan in order. A null list writes only [0], while an empty list writes [1, 0], so the two
 * stay distinct after a round trip.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.migratetariff.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MigrateTariffAvailablePlansModel(@SerializedName("plans") var plans: List<MigrateTariffPlanModel>? = null) :
    Parcelable {

    // Layout: presence flag, then the list size and each plan written in place
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = plans
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With two plans, the layout is 1, 2, plan, plan.
            parcel.writeInt(list.size)
            for (plan in list) {
                plan.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MigrateTariffAvailablePlansModel> {
        override fun createFromParcel(parcel: Parcel): MigrateTariffAvailablePlansModel {
            val plans: ArrayList<MigrateTariffPlanModel>?
            if (parcel.readInt() == 0) {
                plans = null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MigrateTariffPlanModel>(size)
                repeat(size) {
                    // Each plan must read exactly the fields its own writeToParcel wrote, or every
                    // following plan is read from the wrong offset.
                    list.add(MigrateTariffPlanModel.CREATOR.createFromParcel(parcel))
                }
                plans = list
            }
            return MigrateTariffAvailablePlansModel(plans)
        }

        override fun newArray(size: Int): Array<MigrateTariffAvailablePlansModel?> {
            return arrayOfNulls(size)
        }
    }
}
