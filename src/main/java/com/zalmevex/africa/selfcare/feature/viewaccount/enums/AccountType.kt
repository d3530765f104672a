/*
 * Two account kinds, each holding its own name as its string value.
 */
package com.zalmevex.africa.selfcare.feature.viewaccount.enums

enum class AccountType(val value: String) {
    PRIMARY("PRIMARY"),
    LINKED("LINKED")
}
