package app.base

/** A part of the analytics runtime; owner is the AppContext it belongs to. */
open class ComponentBase(@JvmField val owner: Any)
