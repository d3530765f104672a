package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import com.google.gson.annotations.SerializedName as b_2

/**
 * bouquets is null by default, not empty; check before iterating.
 */
data class BouquetDetailResponse(
    @b_2("bouquets")
    var bouquets: ArrayList<BundlePacks>? = null
)
