package app.fingerprint

/**
 * Where the fingerprint setup screen was opened from (its "flowType" argument); it decides where
 * the user goes once fingerprint login is set up or skipped. The screen switches on the ordinal:
 * 1 closes it, 2 goes home with the upgrade dialog (the new wallet's success sheet), 3 gives
 * RESULT_OK to the screen that launched it for a result.
 */
enum class MenuType {
    /** The login screen: no further step. */
    LOGIN,
    /** The side menu: the screen just closes. */
    HAMBURGER,
    /** Account creation: home, with the upgrade dialog. */
    ONBOARDING,
    /** A wallet upgrade (launched for a result): it gets RESULT_OK. */
    WALLET_UPGRADE
}
