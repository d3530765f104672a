/*
 * Gson-mapped response pairing reversal entries with reason strings; the "reasons" key fills
 * reasonsList.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.remote

import com.google.gson.annotations.SerializedName

data class ReversalListDTO (

    @SerializedName("reversalList") val reversalList : List<ReversalDTO>? = null,
    @SerializedName("reasons")val reasonsList: List<String>? = null
        )
