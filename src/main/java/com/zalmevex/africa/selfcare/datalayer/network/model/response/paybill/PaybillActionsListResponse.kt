/*
 * Holds the pay-bill billers that Gson reads from a JSON list.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import com.google.gson.annotations.SerializedName

/**
 * The list stays null when "billers" is absent.
 */
data class PaybillActionsListResponse(
    @SerializedName("billers")
    var quickActionItemList: List<PaybillQuickActionItem>? = null
)
