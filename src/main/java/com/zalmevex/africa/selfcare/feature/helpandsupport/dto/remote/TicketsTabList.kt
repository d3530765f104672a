/*
 * Holds a parcelable, Gson-mapped help-and-support tab with its title, two image URLs and ticket
 * list. It exposes that data through the CustomTabsItems interface so it can drive a custom tab
 * strip.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabsItems
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketsTabList(
    @SerializedName("title")
    val title: String? = "",

    @SerializedName("imageUrl")
    val imageUrl : String? = "",

    @SerializedName("selectedImageUrl")
    val selectedImageUrl : String? = "",

    @SerializedName("ticketList")
    val ticketList: ArrayList<TicketItem>? = ArrayList()

) : CustomTabsItems, Parcelable {
    /**
     * Each interface property reads from a constructor value, and its setter is empty, so
     * assignments made through the interface are dropped.
     */
    override var tabTitle: String?
        get() = title
        set(value) {}
    override var unselectedImage: String?
        get() = imageUrl
        set(value) {}
    override var selectedImage: String?
        get() = selectedImageUrl
        set(value) {}

    /**
     * Every instance returns the same deep link whatever its tickets are. The tab ID is always
     * empty and there are never sub-tabs.
     */
    override var tabUri: String?
        get() = "myairtel://helpSupport/ticket-list"
        set(value) {}

    override var tabID: String?
        get() = ""
        set(value) {}

    override var subTabs: ArrayList<CustomTabsItems>?
        get() = null
        set(value) {}
}
