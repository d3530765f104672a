package app.callbacks

/** A helper object made once for its owner and kept by it. */
class CallbackWrapper(@JvmField val owner: Any)
