package app.ui.state

import androidx.databinding.ObservableBoolean
import binding.ObservableValue

/**
 * Bindable view state with an enabled flag, five ordered value slots and a refresh hook. A screen
 * that also shows details or a secondary action supplies those too. Slots a screen does not fill
 * read as null (false for the flags), and the hooks do nothing.
 */
interface ViewController {
    val isEnabled: Boolean get() = false
    val primary: ObservableValue<*>? get() = null
    val secondary: ObservableValue<*>? get() = null
    val tertiary: ObservableValue<*>? get() = null
    val quaternary: ObservableValue<*>? get() = null
    val quinary: ObservableValue<*>? get() = null
    fun refresh() {}

    val details: ObservableValue<*>? get() = null
    val showSecondary: Boolean get() = false
    fun onSecondaryClick() {}
    val actionEnabled: ObservableBoolean? get() = null
    val actionLabel: ObservableValue<*>? get() = null
}
