/*
 * Three CTA actions, each paired with its lowercase string value.
 */
package com.zalmevex.africa.selfcare.feature.reversals.enums

enum class CtaActions(val value: String) {
    INITIATE("initiate"),
    REJECT("reject"),
    APPROVE("approve");
}
