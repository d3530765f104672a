package app.kin

import app.resources4.HomeViewModel
import binding.ObservableValue

/**
 * View model of the kin-details host screen (base_linear_form and its header). Its title and
 * message texts (a String or a string resource id) are bound by the header and shown with the
 * screen's connection state.
 */
open class FormViewModel : HomeViewModel() {

    private val title: ObservableValue<Any?> by lazy { ObservableValue() }

    private val message: ObservableValue<Any?> by lazy { ObservableValue() }

    fun titleState(): ObservableValue<Any?> = title

    fun messageState(): ObservableValue<Any?> = message
}
