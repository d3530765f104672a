/*
 * Key names used by the @SerializedName annotations on ViewStateData's fields.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

object ViewStateDataKey {
    /**
     * This key fills ViewStateData's dynamicView property.
     */
    const val payBillView = "payBillView"
    const val actions = "actions"
    const val corporateUser= "isCorporateUser"
    const val isAirtelUser = "isAirtelUser"
    const val benName = "benName"

}
