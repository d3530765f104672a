/*
 * Wraps a list of ProductInfoDto items that Gson fills from either listProductInfo or
 * prefetchResponseList, and flattens that list into a Parcel as a count followed by each item's
 * own parcel data. Reading works only because ProductInfoDto reads its fields back in the same
 * order it writes them, since items carry no separators between them.
 */
package com.zalmevex.africa.selfcare.payBills.dtos

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OtherProductsDto(@SerializedName(value = "listProductInfo", alternate = ["prefetchResponseList"])
                            var productInfoList: MutableList<ProductInfoDto> = arrayListOf()): Parcelable {
    companion object CREATOR : Parcelable.Creator<OtherProductsDto> {
        override fun createFromParcel(parcel: Parcel): OtherProductsDto {
            // List is stored as its size followed by the raw items
            val size = parcel.readInt()
            val list = ArrayList<ProductInfoDto>(size)
            // A size of zero skips the loop, so an empty list comes back as an empty list rather
            // than null.
            for (i in 0 until size) {
                list.add(ProductInfoDto.CREATOR.createFromParcel(parcel))
            }
            return OtherProductsDto(list)
        }

        override fun newArray(size: Int): kotlin.Array<OtherProductsDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productInfoList.size)
        for (dto in productInfoList) {
            dto.writeToParcel(parcel, flags)
        }
    }
}
