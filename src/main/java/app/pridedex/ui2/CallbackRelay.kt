/*
 * Wraps a no-argument callback in a function object that also carries an integer kind; invoking
 * the object runs the callback once and returns.
 */
package app.pridedex.ui2

/** Forwards an invocation to the wrapped no-arg callback. */
class CallbackRelay(val callback: () -> Unit, val kind: Int) : () -> Unit {
  override fun invoke() {
    // Every kind from 0 to 28, and any other value including negatives, reaches a call to the same
    // callback, so kind never changes the outcome. An exception thrown by the callback passes
    // straight to the caller.
    if (kind == 0) return callback()
    if (kind == 1) return callback()
    if (kind == 2) return callback()
    if (kind == 3) return callback()
    if (kind == 4) return callback()
    if (kind == 5) return callback()
    if (kind == 6) return callback()
    if (kind == 7) return callback()
    if (kind == 8) return callback()
    if (kind == 9) return callback()
    if (kind == 10) return callback()
    if (kind == 11) return callback()
    if (kind == 12) return callback()
    if (kind == 13) return callback()
    if (kind == 14) return callback()
    if (kind == 15) return callback()
    if (kind == 16) return callback()
    if (kind == 17) return callback()
    if (kind == 18) return callback()
    if (kind == 19) return callback()
    if (kind == 20) return callback()
    if (kind == 21) return callback()
    if (kind == 22) return callback()
    if (kind == 23) return callback()
    if (kind == 24) return callback()
    if (kind == 25) return callback()
    if (kind == 26) return callback()
    if (kind == 27) return callback()
    if (kind == 28) return callback()
    return callback()
  }
}
