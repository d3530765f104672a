package app.persistent.map

/**
 * A binding's spinner selection callback: key is the spinner's source id and handler the binding
 * that receives the selection. kind tells which callback form the binding built.
 */
class DateChangeListener(@JvmField val key: Int, @JvmField val handler: Any, @JvmField val kind: Int)
