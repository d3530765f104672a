package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.AdditionalData

/**
 * Kept from code shrinking along with its members. Every field is nullable; id alone defaults to 0
 * rather than null when the constructor is called without it.
 */
@Keep
data class CategoryData(
    @b_2("amount"     ) val amount     : String?         = null,
    @b_2("categoryName"     ) val categoryName     : String? = null,
    @b_2("id"    ) val id    : Int?            = 0,
    @b_2("imageUrl"   ) val imageUrl   : String?         = null,
    @b_2("msisdn"   ) val msisdn   : String?         = null,
    @b_2("nickName"   ) val nickName   : String?         = null,
    @b_2("paymentDueDate"   ) val paymentDueDate   : String?         = null,
    @b_2("referenceNumber"   ) val referenceNumber   : String?         = null,
    @b_2("subCategoryName"   ) val subCategoryName   : String?         = null,
    @b_2("additionalData"    ) val additionalData    : AdditionalData? = null


)
