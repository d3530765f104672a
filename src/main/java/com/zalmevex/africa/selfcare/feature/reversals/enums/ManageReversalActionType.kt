/*
 * Approve and reject actions, each paired with its lowercase string value.
 */
package com.zalmevex.africa.selfcare.feature.reversals.enums

enum class ManageReversalActionType(val value: String) {
    APPROVE("approve"),
    REJECT("reject"),
}
