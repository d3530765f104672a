/*
 * Merchant entry filled by Gson from JSON; any absent key leaves its field null, and the class is
 * Parcelable.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Merchant(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
) : Parcelable {
    /**
     * Not written to the Parcel, so a restored copy starts at the default drawable; being outside
     * the constructor, it is also ignored by equals, hashCode and copy.
     */
    @IgnoredOnParcel
    var icon: ObservableValue<Any?> = ObservableValue(R.drawable.ic_payment_method_magnify)
}
