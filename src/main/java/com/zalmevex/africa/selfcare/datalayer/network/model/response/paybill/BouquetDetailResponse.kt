/*
 * Gson fills only the bouquet list here; a missing key leaves it null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill

import com.google.gson.annotations.SerializedName

data class BouquetDetailResponse(
    @SerializedName("bouquets")
    var bouquets: ArrayList<BundlePacks>? = null
)
