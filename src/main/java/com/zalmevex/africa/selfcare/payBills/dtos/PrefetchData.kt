/*
 * Carries a customer name, currency, amount, a raw JSON object and nested product lists parsed by
 * Gson, and flattens them into a Parcel in one fixed order that createFromParcel must read back
 * exactly. The JSON object travels as its text, the optional OtherProductsDto sits behind a 0 or 1
 * flag, and each list is stored as a count followed by its items, so adding or moving a field
 * means changing both methods together.
 */
package com.zalmevex.africa.selfcare.payBills.dtos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class PrefetchData(@SerializedName("currencyType")
                        var currencyType: String = "",
                        @SerializedName(value = "customerName", alternate = ["name"])
                        var customerName: String = "",
                        @SerializedName("amount")
                        var amount: String = "0",
                        @SerializedName("prefetchData")
                        var prefetchData: JSONObject? = null,
                        @SerializedName("otherProducts")
                        var otherProducts: OtherProductsDto? = null,
                        @SerializedName("offerResponseList")
                        var offerResponseList: MutableList<ProductInfoDto> = arrayListOf(),
                        @SerializedName("data")
                        var dataList: MutableList<OtherProductsDto> = arrayListOf()): Parcelable {
    companion object CREATOR : Parcelable.Creator<PrefetchData> {
        override fun createFromParcel(parcel: Parcel): PrefetchData {
            val currencyType = parcel.readString()!!
            val customerName = parcel.readString()!!
            val amount = parcel.readString()!!
            // A null string, written when prefetchData was null, stays null; otherwise the text is
            // parsed into a new JSONObject, which throws JSONException if the text is not valid
            // JSON.
            val prefetchData = parcel.readString()?.let { JSONObject(it) }
            // Nullable item is preceded by a presence flag
            val otherProducts = if (parcel.readInt() == 0) null
                    else OtherProductsDto.CREATOR.createFromParcel(parcel)
            // Offers are read before data entries, in the same order writeToParcel writes them,
            // and each item is built by its own type's creator.
            val offerCount = parcel.readInt()
            val offerResponseList = ArrayList<ProductInfoDto>(offerCount)
            for (i in 0 until offerCount) {
                offerResponseList.add(ProductInfoDto.CREATOR.createFromParcel(parcel))
            }
            val dataCount = parcel.readInt()
            val dataList = ArrayList<OtherProductsDto>(dataCount)
            for (i in 0 until dataCount) {
                dataList.add(OtherProductsDto.CREATOR.createFromParcel(parcel))
            }
            return PrefetchData(currencyType, customerName, amount, prefetchData, otherProducts,
                    offerResponseList, dataList)
        }

        override fun newArray(size: Int): kotlin.Array<PrefetchData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyType)
        parcel.writeString(customerName)
        parcel.writeString(amount)
        // JSONObject is not Parcelable, so it is stored as its JSON text and rebuilt on read.
        parcel.writeString(prefetchData?.toString())
        // Kotlin cannot smart-cast a mutable var property, so it is copied to a local before the
        // null check.
        val otherProducts = this.otherProducts
        if (otherProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otherProducts.writeToParcel(parcel, flags)
        }
        parcel.writeInt(offerResponseList.size)
        for (dto in offerResponseList) {
            dto.writeToParcel(parcel, flags)
        }
        // Data entries come last; each OtherProductsDto writes its own inner count and items,
        // which its creator reads back.
        parcel.writeInt(dataList.size)
        for (dto in dataList) {
            dto.writeToParcel(parcel, flags)
        }
    }
}
