package app.securityquestion

import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback that consumes the press and does nothing else, so the user cannot leave
 * the screen with back while it is registered and enabled. [kind] tells the registering screens
 * apart (0 security question, 1 new PIN); every kind behaves the same.
 */
class BackCallback(val kind: Int, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        // Swallowed on purpose.
    }
}
