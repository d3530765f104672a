package app.transactionhistory2

import binding.ObservableValue

/**
 * Builds the screen text chosen by [index] for the login and forgot-PIN view models (indices 12 to
 * 29). Each call makes a new value, so callers keep it through lazy. The string id behind each
 * index is not known, so every text starts empty and is filled by its label-map key.
 */
class LazyValueFactory(private val index: Int) : () -> ObservableValue<Any?> {

    override fun invoke(): ObservableValue<Any?> = ObservableValue<Any?>()
}
