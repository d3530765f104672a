/*
 * Names the create and update variants a wallet flow can take; entries carry no values.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.enums

enum class BVNWalletFlowType {

    CREATE_T1_WITHOUT_BVN,
    CREATE_T1_WITH_BVN,
    CREATE_T1_WITH_BVN_OR_NIN,
    CREATE_EXISTING,
    CREATE_T2,
    CREATE_T3,
    UPDATE_FROM_TIER1,
    UPDATE_FROM_TIER2,
    UPDATE_EXISTING,
    CREATE
}
