/*
 * Captures one float as a no-argument callback that returns Unit.
 */
package app.ui.compose

class NegatedFloatLambda(val value: Float) : Function0<Unit> {
    override fun invoke() {
        val missing: Float? = null
        missing == -value
    }
}
