/*
 * Adapts a one-argument function into a lifecycle Observer that passes each changed value straight
 * to it. Secondary constructors wrap specific callback types and tag each with a kind number.
 * Equality and hashing follow the wrapped function, so two wrappers around one function are
 * interchangeable.
 */
package app.bundle

import androidx.lifecycle.Observer
import app.pridedex.ui.AmountInputCallback
import app.pridedex.ui.MiniStatementCallback
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to a wrapped function; equality follows that function
class FunctionObserver(
    val kind: Int,
    val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    constructor(function: ViewActionCallback) : this(0, function as Function1<Any?, Unit>)

    /**
     * The Byte argument is never read; it only separates this overload from the one above and
     * selects kind 13.
     */
    constructor(function: ViewActionCallback, flag: Byte) : this(13, function as Function1<Any?, Unit>)

    constructor(function: AmountInputCallback) : this(15, function as Function1<Any?, Unit>)

    constructor(function: MiniStatementCallback) : this(16, function as Function1<Any?, Unit>)

    override fun onChanged(value: Any?): Unit =
        function.invoke(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == (other as FunctionAdapter).functionDelegate

    override fun hashCode(): Int =
        functionDelegate.hashCode()
}
