/*
 * Maps the card's offer JSON. The key bundles fills bundleOffers, and isSegmentedEnabled defaults
 * to false.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

data class OfferInfo(
    @SerializedName("bundles") var bundleOffers: List<BundleOffer>? = null,
    @SerializedName("isSegmentedEnabled") var isSegmentedEnabled: Boolean = false,
    @SerializedName("ctas") var ctas: List<Cta>? = null
)
