/*
 * Gson wrapper mapping the navigationItemsList key to the top-level entries, null if that key is
 * absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.more

import com.google.gson.annotations.SerializedName

data class MoreListResponse(
    @SerializedName("navigationItemsList") var moreItemsList: List<MoreItem>? = null
)
