package app.insets

import android.view.View

/** Keeps the system-window insets last seen for a view and applies them as its padding. */
class InsetsHolder(@JvmField val view: View) {
    @JvmField var bottomInset = 0
    @JvmField var leftInset = 0
    @JvmField var rightInset = 0
    private val basePaddingLeft = view.paddingLeft
    private val basePaddingRight = view.paddingRight
    private val basePaddingBottom = view.paddingBottom

    fun applyInsets() {
        view.setPadding(basePaddingLeft + leftInset, view.paddingTop, basePaddingRight + rightInset, basePaddingBottom + bottomInset)
    }
}
