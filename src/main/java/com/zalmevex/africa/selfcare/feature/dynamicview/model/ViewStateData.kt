package com.zalmevex.africa.selfcare.feature.dynamicview.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property dynamicView takes the payBillView key, not its own name. Unlike the other models,
 * this is not Parcelable.
 */
data class ViewStateData(
    @b_2(ViewStateDataKey.payBillView)  internal var dynamicView: DynamicView? = null,
    @b_2(ViewStateDataKey.actions) var actions: List<DynamicLinkedViewAction>? = null,
    @b_2(ViewStateDataKey.isAirtelUser) var isAirtelUser: Boolean = false,
    @b_2(ViewStateDataKey.benName) var benName:String? = null,
)
