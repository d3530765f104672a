package app.ui.state

import androidx.databinding.ObservableBoolean
import binding.ObservableValue

/**
 * Item state with fixed label, index and count plus observable active flag and texts.
 */
interface ViewModel {
    val label: String? get() = null
    val index: Int? get() = null
    val count: Int? get() = null
    val active: ObservableBoolean? get() = null
    val status: ObservableValue<*>? get() = null
    val extra: ObservableValue<*>? get() = null
    val body: ObservableValue<*>? get() = null
    val footerText: ObservableValue<*>? get() = null
    /** Input settings of the field: IME options, accepted characters, input type and max length. */
    val imeOptions: Int? get() = null
    val digits: String? get() = null
    val inputType: Int? get() = null
    val maxLength: ObservableValue<*>? get() = null
}
