package dynamicdatepicker

/**
 * Base of the view models an input row binding (InputBindingBase) can be bound to.
 */
open class FieldViewModel
