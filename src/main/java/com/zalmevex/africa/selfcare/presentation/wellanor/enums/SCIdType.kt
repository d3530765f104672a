/*
 * Pairs identity document kinds with the string values they carry.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.enums

enum class SCIdType(val value: String) {

    BVN(value = "BVN"),
    NIN(value = "NIN"),
    VNIN(value = "VNIN"),
    OTHERS(value = "")
}
