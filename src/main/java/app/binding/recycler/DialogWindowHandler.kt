/*
 * Declares the dialog window hooks: configureWindow does nothing unless overridden, and subclasses
 * must implement applyTransition from bar styles, window and view.
 */
package app.binding.recycler

import androidx.activity.SystemBarStyle
import android.view.View
import android.view.Window

abstract class DialogWindowHandler {
    open fun configureWindow(window: Window) {
    }

    abstract fun applyTransition(
        initialWindowInsets: SystemBarStyle?,
        platformInsets: SystemBarStyle?,
        window: Window?,
        dialog: View?,
        isComingIn: Boolean,
        isAbout: Boolean
    )
}
