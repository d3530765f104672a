/*
 * Gson model that holds the tickets array as TicketsTabList entries and defaults to an empty list.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class TicketListResponse(
    @SerializedName("tickets")
    val tickets: List<TicketsTabList>? = ArrayList()

)
