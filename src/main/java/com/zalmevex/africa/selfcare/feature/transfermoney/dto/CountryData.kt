/*
 * Carries a country's name, flag URL and list of states, and writes them to a Parcel and reads
 * them back by hand. writeToParcel and CREATOR.createFromParcel must use the same field order. The
 * state list is framed by a null flag and a count. Two entries are equal when their country names
 * match, ignoring case.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable

data class CountryData(
    val countryName:String ?= null,
    val countryFlagUrl:String ?= null,
    val state:List<StateData> ?= arrayListOf()
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryName)
        parcel.writeString(countryFlagUrl)
        // A leading 0 marks a null list, 1 is followed by the size and the items
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(state.size)
            state.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryData> {
            // Reads the fields in the order they were written. Each StateData is read by its own
            // creator, so it must consume exactly what its writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): CountryData {
                val countryName = parcel.readString()
                val countryFlagUrl = parcel.readString()
                val state = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<StateData>(size)
                    repeat(size) {
                        list.add(StateData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return CountryData(countryName, countryFlagUrl, state)
            }
            override fun newArray(size: Int): Array<CountryData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Only countryName is compared, ignoring case. A null name or an object that is not a
     * CountryData gives false, so an entry without a name never equals even itself.
     */
    override fun equals(other: Any?): Boolean {
        return countryName ?. equals((other as? CountryData)?.countryName,ignoreCase = true) ?: false
    }

    override fun hashCode(): Int {
        // Case is folded so that names equal under ignoreCase, such as Kenya and KENYA, give the
        // same hash.
        return countryName?.uppercase()?.lowercase()?.hashCode() ?: 0
    }
}
