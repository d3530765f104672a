package app.ui.state

import androidx.databinding.ObservableBoolean
import binding.ObservableValue

/**
 * Bindable view state: a loading flag plus details, header and footer values, and a reset hook.
 * The loading flag is named loadingState, as the view models' own loading values already use
 * the name loading.
 */
interface ViewPresenter {
    val loadingState: ObservableBoolean? get() = null
    val details: ObservableValue<*>? get() = null
    val header: ObservableValue<*>? get() = null
    val footer: ObservableValue<*>? get() = null
    fun reset()
}
