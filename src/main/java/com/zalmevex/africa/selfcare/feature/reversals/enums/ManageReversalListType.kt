/*
 * Open and closed list types, each paired with its lowercase string value.
 */
package com.zalmevex.africa.selfcare.feature.reversals.enums

enum class ManageReversalListType(val value: String) {
    OPEN("open"),
    CLOSED("closed"),
}
