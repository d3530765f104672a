/*
 * Carries a loan token and an optional list of product models, read from JSON by key name, and
 * flattens both into an Android Parcel. writeToParcel emits the token, then a presence flag for
 * the list, then its size and each model's own parcel data. CREATOR reads the same sequence,
 * handing each item to the model's CREATOR, so both sides must stay in step.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GsmLoansProductListResponse(
    @SerializedName("loanToken")
    var loanToken: String? = null,
    @SerializedName("products")
    var products: ArrayList<GsmLoanProductModel>? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loanToken)
        val list = products
        // Presence flag, then size and each item when the list is present
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (model in list) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GsmLoansProductListResponse> {
            override fun createFromParcel(parcel: Parcel): GsmLoansProductListResponse {
                val loanToken = parcel.readString()
                val list: ArrayList<GsmLoanProductModel>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    var i = 0
                    // Reads exactly the count written earlier.
                    while (i != size) {
                        list.add(GsmLoanProductModel.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                return GsmLoansProductListResponse(loanToken, list)
            }
            override fun newArray(size: Int) = arrayOfNulls<GsmLoansProductListResponse>(size)
        }
    }
}
