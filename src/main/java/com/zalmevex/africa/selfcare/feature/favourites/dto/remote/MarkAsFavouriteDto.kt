package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * subFlowType is nullable but has no default, so every caller must pass it explicitly, even as
 * null. isReminderEnable defaults to false rather than null, so omitting it gives false, not an
 * unset value.
 */
data class MarkAsFavouriteDto(
    @b_2("amount")
    val amount: Double,
    @b_2("category")
    val category: String,
    @b_2("flowType")
    val flowType: String,
    @b_2("msisdn")
    val msisdn: String,
    @b_2("nickName")
    val nickName: String,
    @b_2("referenceNumber")
    val referenceNumber: String,
    @b_2("subCategory")
    val subCategory: String? = null,
    @b_2("unit")
    val unit: String,
    @b_2("uri")
    val uri: String? = null,
    @b_2("subFlowType")
    val subFlowType: String?,
    @b_2("isReminderEnable")
    val isReminderEnable: Boolean? = false,
    @b_2("categoryName")
    val categoryName: String? = null,
    @b_2("categoryId")
    val categoryId: String? = null,
    @b_2("imageUrl")
    val imageUrl: String? = null,
    @b_2("benificiaryNumber")
    val benificiaryNumber: String? = null,
    @b_2("x-consumer-txn-id")
    val xcConsumertxnid: String? = null,
    @b_2("reminderDate")
    val reminderDate: String?  = null,
    @b_2("subCategoryName")
    val subCategoryName: String? =  null,
    @b_2("billerCode")
    val billerCode: String? = null,
    @b_2("additionalData")
    val additionalData: AdditionalData? = null
)
