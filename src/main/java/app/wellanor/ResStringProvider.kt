package app.wellanor

import binding.ObservableValue

/**
 * Bindable texts of the wallet screens: each starts out as its string resource id, which the
 * bindings resolve, and may later be replaced with a String.
 */
object ResStringProvider {
    fun getResStringRx2(stringRes: Int): ObservableValue<Any> = ObservableValue(stringRes)
}
