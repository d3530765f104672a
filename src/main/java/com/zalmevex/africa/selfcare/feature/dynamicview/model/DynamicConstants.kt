/*
 * Shared string tags for dynamic-view field types and for commit and validate actions.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

object DynamicConstants {
    const val COMMIT = "commit"
    const val VALIDATE = "validate"
    /**
     * These are plain vals rather than const, so annotations cannot use them.
     */
    val INPUT = "input"
    val DROPDOWNLIST = "dropDownList"
    val SWITCH = "switch"
    val DATE_TIME = "datetime"
}
