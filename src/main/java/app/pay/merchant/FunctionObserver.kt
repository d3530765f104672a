/*
 * Adapts a one-argument function to the LiveData Observer interface and exposes that function as
 * its delegate, so equality and hashing follow the wrapped function. The secondary constructors
 * differ only in parameter types, and each one stores its own numeric kind.
 */
package app.pay.merchant

import androidx.lifecycle.Observer
import app.ui.callbacks2.SwitchedCallback
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality and hash follow the wrapped function.
class FunctionObserver(
    val kind: Int,
    val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    // The extra parameters only pick the kind tag.
    constructor(function: SwitchedCallback) : this(0, function)
    /**
     * For example, (callback, marker: Byte, variant: Int) gives kind 23, while (callback, variant:
     * Int) gives kind 7; the argument values are discarded.
     */
    constructor(function: SwitchedCallback, marker: Byte) : this(1, function)
    constructor(function: SwitchedCallback, marker: Byte, variant: Byte) : this(20, function)
    constructor(function: SwitchedCallback, marker: Byte, variant: Char) : this(22, function)
    constructor(function: SwitchedCallback, marker: Byte, variant: Int) : this(23, function)
    constructor(function: SwitchedCallback, marker: Byte, variant: Short) : this(24, function)
    constructor(function: SwitchedCallback, marker: Byte, variant: Boolean) : this(12, function)
    constructor(function: SwitchedCallback, variant: Char) : this(4, function)
    constructor(function: SwitchedCallback, variant: Int) : this(7, function)
    constructor(function: SwitchedCallback, variant: Short) : this(11, function)

    override fun onChanged(value: Any?) {
        // The function's return value is discarded.
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Kind is not compared, so two wrappers around an equal function count as the same
        // observer even when their kinds differ.
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
