package app.main.common.core.features.walletsettings.enums

/**
 * Which security-question screen the wallet-settings activity opens; [value] travels as the
 * intent's "flow" extra.
 */
enum class WalletSettingsFlow(val value: String) {
    SET_SECURITY_QUESTION("set_security_question"),
    VIEW_SECURITY_QUESTION("view_security_question")
}
