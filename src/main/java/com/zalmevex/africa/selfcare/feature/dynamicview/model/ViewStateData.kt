/*
 * Gson model for a view state holding a view, its linked actions and user details, and unlike its
 * sibling models it is not Parcelable.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

import com.google.gson.annotations.SerializedName

/**
 * The dynamicView property reads the payBillView key, and isAirtelUser is false unless set.
 */
data class ViewStateData(
    @SerializedName(ViewStateDataKey.payBillView)  internal var dynamicView: DynamicView? = null,
    @SerializedName(ViewStateDataKey.actions) var actions: List<DynamicLinkedViewAction>? = null,
    @SerializedName(ViewStateDataKey.isAirtelUser) var isAirtelUser: Boolean = false,
    @SerializedName(ViewStateDataKey.benName) var benName:String? = null,
)
