package app.selfcare.core.main.feature.pin.observer

import androidx.lifecycle.Observer

/** Keeps the observed event active without acting on its values. */
class ValidatePinNoopObserver private constructor() : Observer<Any?> {
    override fun onChanged(value: Any?) {}

    companion object {
        @JvmField
        val instance = ValidatePinNoopObserver()
    }
}
