/*
 * A shared function object that always returns false.
 */
package functions

internal object FalseSupplier : () -> Boolean { override fun invoke(): Boolean = false }
