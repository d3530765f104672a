/*
 * Pairs each master-data category with the type string sent on requests; several strings differ
 * from the entry names.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.enums

enum class MasterDataType(val type: String) {
    ID("ID"),
    TOWN("TOWN"),
    NATURE_OF_BUSINESS("BUSINESS_NATURE"),
    SOURCE_OF_WEALTH("INCOME_SOURCE"),
    STATE("STATE"),
    CITY("CITY"),
    LGA("LGA"),
    ADDRESS_PROOF_TYPE("ADDRESS_PROOF_TYPE")
}
