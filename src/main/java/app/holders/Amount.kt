package app.holders

/**
 * Process-wide holder of the onboarding user data shared by the wallet creation and upgrade
 * screens; each step that learns about the user replaces it.
 */
object Amount {
    @JvmStatic
    var commonUserData: CommonUserData = CommonUserData()
}
