/*
 * JSON names for DynamicLinkedViewAction fields, where "id" fills its viewId property.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

object LinkedViewActionKey {
    const val id = "id"
    const val values = "values"
    const val actionList = "actionList"
    const val filters = "filters"
}
