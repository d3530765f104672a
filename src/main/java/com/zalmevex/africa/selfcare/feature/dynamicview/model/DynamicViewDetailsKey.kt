/*
 * JSON key names for DynamicViewDetails, declared const so annotations can use them.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

object DynamicViewDetailsKey {
    const val views = "views"
    const val value = "value"
}
