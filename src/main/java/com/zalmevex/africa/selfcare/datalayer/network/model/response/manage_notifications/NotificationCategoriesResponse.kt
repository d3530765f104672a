/*
 * One notification category with its display text, image URI, on/off flag and identifier, every
 * field nullable. Nothing here ties hasSubCategory to the subCategories list, so either can be set
 * without the other.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_notifications

import com.google.gson.annotations.SerializedName

data class NotificationCategoriesResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("imageUri")
    val imageUri: String? = null,
    @SerializedName("enable")
    val enable: Boolean? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("hasSubCategory")
    val hasSubCategory: Boolean? = null,
    @SerializedName("subCategories")
    val subCategories: List<NotificationSubCategoriesResponse>? = null

)
