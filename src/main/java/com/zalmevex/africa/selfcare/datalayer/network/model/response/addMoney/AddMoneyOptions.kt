package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only subCategory is non-null, starting as an empty list. Every other field defaults to null, so
 * a null disabled or prefetch flag is not the same as false.
 */
data class AddMoneyOptions(

    @b_2("position")
    var position: String? = null,
    @b_2("prefetch")
    var prefetch: Boolean? = null,
    @b_2("titleColor")
    var titleColor: String? = null,
    @b_2("title")
    var title: String? = null,
    @b_2("imageUrl")
    var imageUrl: String? = null,
    @b_2("type")
    var type: String? = null,
    @b_2("uri")
    var uri: String? = null,
    @b_2("disabled")
    var disabled: Boolean? = null,
    @b_2("subCategoryAllowed")
    var subCategoryAllowed: Boolean? = null,
    @b_2("subCategory")
    var subCategory: ArrayList<SubCategoryData> = ArrayList()

)
