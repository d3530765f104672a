/*
 * Holds the fields of a favourite entry as a Gson-mapped data class, with each property tied to
 * its JSON key by SerializedName, so a property name such as xcConsumertxnid can differ from its
 * key x-consumer-txn-id.
 */
package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import com.google.gson.annotations.SerializedName

/**
 * Seven fields, from amount through unit, must always be given; subFlowType is nullable but has no
 * default, so callers must pass it, even as null, while the others default to null and
 * isReminderEnable to false.
 */
data class MarkAsFavouriteDto(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("category")
    val category: String,
    @SerializedName("flowType")
    val flowType: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("referenceNumber")
    val referenceNumber: String,
    @SerializedName("subCategory")
    val subCategory: String? = null,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("subFlowType")
    val subFlowType: String?,
    @SerializedName("isReminderEnable")
    val isReminderEnable: Boolean? = false,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("benificiaryNumber")
    val benificiaryNumber: String? = null,
    @SerializedName("x-consumer-txn-id")
    val xcConsumertxnid: String? = null,
    @SerializedName("reminderDate")
    val reminderDate: String?  = null,
    @SerializedName("subCategoryName")
    val subCategoryName: String? =  null,
    @SerializedName("billerCode")
    val billerCode: String? = null,
    @SerializedName("additionalData")
    val additionalData: AdditionalData? = null
)
