/*
 * Gson model that holds a ticket's detail entries; the list stays null unless the JSON supplies
 * it.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

class TicketDetailResponse {
    @SerializedName("ticketDetails")
    var ticketDetails: List<TicketDetailItem>? = null
}
