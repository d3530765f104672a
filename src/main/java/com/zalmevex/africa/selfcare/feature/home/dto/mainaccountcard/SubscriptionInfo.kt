/*
 * Pairs subscriptions with call-to-action entries; either list is null when its JSON key is
 * absent.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class SubscriptionInfo(
    @SerializedName("subscriptions") var subscriptions: List<SubscriptionDto>? = null,
    @SerializedName("ctas") var ctas: List<Cta>? = null
)
