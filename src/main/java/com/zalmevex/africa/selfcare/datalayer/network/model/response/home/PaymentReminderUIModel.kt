/*
 * Holds one payment reminder's display state as mutable, nullable fields, and derives a formatted
 * amount from the raw amount string each time it is read.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home

import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.AdditionalData
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.HierarchyField
import app.extensions.formatAmountWithDecimals
import app.extensions.isNotEmpty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every field has a default, so a reminder can be built empty and filled in later; the dueDate
 * default is worked out again for each new instance.
 */
data class PaymentReminderUIModel(
    var id: Int? = 0,
    var icon : String? = null,
    var paymentCategoryName : String? = null,
    var referenceNumber : String? =null,
    var amount : String? = null,
    // Defaults to today's date
    var dueDate : String? = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()),
    var isExpanded: Boolean? = false,
    var isShowDeleteDialog : Boolean? = false,
    var deleteReminderIndex : Boolean? = false,
    var nickName : String? = null,
    var msisdn : String? = null,
    var billerCode : String? = null,
    var additionalData: AdditionalData?= null,
    var dynamicFields: List<HierarchyField>?= null,
) {
    /**
     * An amount that fails the isNotEmpty check gives an empty string rather than null.
     */
    val formattedAmount : String
        get() = (if (amount.isNotEmpty()) amount.formatAmountWithDecimals() else null).orEmpty()
}
