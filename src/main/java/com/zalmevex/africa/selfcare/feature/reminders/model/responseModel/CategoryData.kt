/*
 * Holds one reminder entry as Gson maps it from JSON, each property bound to the key named in its
 * SerializedName, with AdditionalData nested under "additionalData". Every property has a default,
 * so a key absent from the reply keeps it: id reads 0 and the rest null.
 */
package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.AdditionalData

/**
 * Keep stops code shrinking from renaming these fields, which Gson finds by reflection.
 */
@Keep
data class CategoryData(
    @SerializedName("amount"     ) val amount     : String?         = null,
    @SerializedName("categoryName"     ) val categoryName     : String? = null,
    @SerializedName("id"    ) val id    : Int?            = 0,
    @SerializedName("imageUrl"   ) val imageUrl   : String?         = null,
    @SerializedName("msisdn"   ) val msisdn   : String?         = null,
    @SerializedName("nickName"   ) val nickName   : String?         = null,
    @SerializedName("paymentDueDate"   ) val paymentDueDate   : String?         = null,
    @SerializedName("referenceNumber"   ) val referenceNumber   : String?         = null,
    @SerializedName("subCategoryName"   ) val subCategoryName   : String?         = null,
    @SerializedName("additionalData"    ) val additionalData    : AdditionalData? = null


)
