package app.purchase

import binding.ObservableValue

/**
 * Builds the wallet-upgrade label chosen by [index] (18 to 23). Each call makes a new value, so
 * callers keep it through lazy. The string id behind each index is not known, so every label
 * starts empty and is filled by its label-map key.
 */
class LazyStringFactory(private val index: Int) : () -> ObservableValue<Any?> {

    override fun invoke(): ObservableValue<Any?> = ObservableValue<Any?>()
}
