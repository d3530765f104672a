/*
 * Describes one add-money option parsed by Gson: its title, colour, image, type and uri, with
 * flags for prefetch, disabled state and whether sub-categories apply.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and a missing subCategory key
 * leaves an empty list.
 */
data class AddMoneyOptions(

    @SerializedName("position")
    var position: String? = null,
    @SerializedName("prefetch")
    var prefetch: Boolean? = null,
    @SerializedName("titleColor")
    var titleColor: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("disabled")
    var disabled: Boolean? = null,
    @SerializedName("subCategoryAllowed")
    var subCategoryAllowed: Boolean? = null,
    @SerializedName("subCategory")
    var subCategory: ArrayList<SubCategoryData> = ArrayList()

)
