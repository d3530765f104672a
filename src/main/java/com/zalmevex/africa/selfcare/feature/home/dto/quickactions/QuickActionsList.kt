package com.zalmevex.africa.selfcare.feature.home.dto.quickactions

import com.google.gson.annotations.SerializedName

/**
 * The list is read from the "actions" key. isExpanded is screen state and starts collapsed.
 */
data class QuickActionsList(
    @field:SerializedName("actions")
    var quickActionItemList: List<QuickActionItem>? = null,

    /*
     This variable indicates if this item is Expanded
     or not.
     */
    var isExpanded : Boolean = false
)
