package app.labels

import binding.ObservableValue

/**
 * Initializer of a lazily built screen label: each call gives a new, empty label that the view
 * model's label map fills later. [kind] only tells the call sites apart.
 */
class LabelInitializer(val kind: Int) : () -> ObservableValue<Any?> {
    override fun invoke(): ObservableValue<Any?> = ObservableValue()
}
