/*
 * One toggle inside a notification category, holding a title, an enabled flag and an identifier,
 * each null when omitted.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_notifications

import com.google.gson.annotations.SerializedName

data class NotificationSubCategoriesResponse(

    @SerializedName("title")
    val title: String? = null,
    @SerializedName("enable")
    val enable: Boolean? = null,
    @SerializedName("subCategoryId")
    val subCategoryId: String? = null

)
