/*
 * Pairs two wallet upgrade processes with the process-name strings they carry.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.enums

enum class WalletProcessName(val value: String) {
    TIER1_WALLET_UPGRADE("app_wallet_upgrade"),
    TIER2_WALLET_UPGRADE("tier2_wallet_upgrade")
}
