/*
 * A function that ignores its argument and always returns null.
 */
package app.review.ui

object NoOpLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
