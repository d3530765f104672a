/*
 * Wraps the list of banks for adding money and parcels it as an entry count followed by each
 * entry's own flattened fields. Both writing and reading hand each element to
 * BankListForAddMoneyData.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankListForAddMoneyResponse(
    @SerializedName("bankList")
    var bankList: ArrayList<BankListForAddMoneyData> = ArrayList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries follow. An empty list writes
        // only 0.
        dest.writeInt(bankList.size)
        for (data in bankList) {
            // Entries are written inline with no class name, so the reader must call
            // BankListForAddMoneyData.CREATOR directly.
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankListForAddMoneyResponse> = object : Parcelable.Creator<BankListForAddMoneyResponse> {
            override fun createFromParcel(`in`: Parcel): BankListForAddMoneyResponse {
                val size = `in`.readInt()
                val list = ArrayList<BankListForAddMoneyData>(size)
                repeat(size) {
                    // Each call consumes exactly one entry's fields, which leaves the parcel
                    // positioned at the start of the next entry.
                    list.add(BankListForAddMoneyData.CREATOR.createFromParcel(`in`))
                }
                return BankListForAddMoneyResponse(list)
            }

            override fun newArray(size: Int): Array<BankListForAddMoneyResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
