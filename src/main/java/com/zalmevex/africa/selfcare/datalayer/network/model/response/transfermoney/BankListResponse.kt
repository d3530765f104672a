/*
 * Carries the bank list and the suggested bank list as Gson-mapped BankListData lists and lets
 * them pass through an Android Parcel. writeToParcel writes each list as a size followed by its
 * items, and the nested Creator reads them back in exactly that order, so both methods must change
 * together.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BankListResponse(
    @SerializedName("bankList")
    var bankList: ArrayList<BankListData> = arrayListOf(),
    @SerializedName("suggestedBankList")
    var suggestedBankList: ArrayList<BankListData> = arrayListOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the reader knows how many items follow; two banks write 2, then
        // two records.
        dest.writeInt(bankList.size)
        bankList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(suggestedBankList.size)
        suggestedBankList.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<BankListResponse> {
        override fun createFromParcel(parcel: Parcel): BankListResponse {
            // Read the first list
            val bankListSize = parcel.readInt()
            val bankList = ArrayList<BankListData>(bankListSize)
            for (i in 0 until bankListSize) {
                bankList.add(BankListData.CREATOR.createFromParcel(parcel))
            }

            // Read the second list
            val suggestedBankListSize = parcel.readInt()
            val suggestedBankList = ArrayList<BankListData>(suggestedBankListSize)
            for (i in 0 until suggestedBankListSize) {
                suggestedBankList.add(BankListData.CREATOR.createFromParcel(parcel))
            }

            return BankListResponse(bankList, suggestedBankList)
        }

        override fun newArray(size: Int): Array<BankListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankListResponse> = Creator()
    }
}
