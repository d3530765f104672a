package app.fingerprint

/**
 * Where the fingerprint setup screen was opened from (its "flowType" argument); it decides where
 * the user goes once fingerprint login is set up. The order is the one the screen switches on.
 */
enum class MenuType {
    /** Account creation: the user goes home. */
    ONBOARDING,
    /** The side menu: the screen just closes. */
    HAMBURGER,
    /** A wallet upgrade: home, with the upgrade dialog. */
    WALLET_UPGRADE,
    /** The login screen: it gets RESULT_OK. */
    LOGIN
}
