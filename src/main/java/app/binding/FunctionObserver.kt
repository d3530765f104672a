/*
 * Adapts typed callback lambdas into a LiveData Observer that passes each emitted value to one
 * wrapped function. Each secondary constructor casts its callback to Function1 and tags it with a
 * kind number. The kind only picks a branch in equals, getFunctionDelegate and hashCode, and every
 * branch there ends up using the same function. Equality and hashing therefore rest only on the
 * wrapped function, read through FunctionAdapter's functionDelegate, so two observers built around
 * the same callback match even when their kinds differ.
 */
package app.binding

import androidx.lifecycle.Observer
import app.bundle.ViewActionCallback
import app.dynamicview.ObserverCallback
import app.review.ui.ValueCallbackLambda
import app.ui.callbacks2.SwitchedCallback
import kotlin.jvm.internal.FunctionAdapter

/** Observer that hands every value to [function]; [kind] only tells the call sites apart. */
@Suppress("UNCHECKED_CAST")
class FunctionObserver(val kind: Int, val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    /**
     * The cast to Function1 is checked at construction, so a callback object that does not
     * implement Function1 throws ClassCastException here; its type arguments are not checked.
     */
    constructor(function: ViewActionCallback) : this(3, function as Function1<Any?, Unit>)
    constructor(function: ObserverCallback) : this(15, function as Function1<Any?, Unit>)
    constructor(function: ValueCallbackLambda) : this(0, function as Function1<Any?, Unit>)
    constructor(function: SwitchedCallback) : this(9, function as Function1<Any?, Unit>)
    /**
     * Only the overload chosen sets the kind: the three SwitchedCallback forms store 9, 16 or 27.
     */
    constructor(function: SwitchedCallback, flag: Byte) : this(16, function as Function1<Any?, Unit>)
    constructor(function: SwitchedCallback, flag: Char) : this(27, function as Function1<Any?, Unit>)
    /**
     * A plain Function1 needs no cast and shares kind 0 with the ValueCallbackLambda constructor.
     */
    constructor(function: Function1<Any?, Unit>) : this(0, function)
    /**
     * Stores the same kind, 3, as the one-argument ViewActionCallback constructor, so both forms
     * behave the same way.
     */
    constructor(function: ViewActionCallback, flag: Char) : this(3, function as Function1<Any?, Unit>)

    /**
     * LiveData calls this for each dispatched value, which may be null. Whatever the function
     * returns is dropped, and any exception it throws reaches the dispatching code.
     */
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * The other object must be an Observer and a FunctionAdapter whose delegate equals this one's
     * function; kind is never compared. For example, a kind-3 observer and a kind-0 observer
     * wrapping the same lambda instance are equal. Two observers wrapping separate lambdas depend
     * on those lambdas' own equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (when (kind) {
                0 -> {
                    // Kinds 0 to 28 and the else branch all run the same test, so any kind value
                    // gives the same answer, including one no constructor sets.
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                1 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                2 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                3 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                4 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                5 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                6 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                7 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                8 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                9 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                10 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                11 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                12 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                13 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                14 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                15 -> {
                    // Kind 15 compares the field directly, which is the same object
                    // functionDelegate returns, so the result matches the other branches.
                    other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
                }
                16 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                17 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                18 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                19 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                20 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                21 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                22 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                23 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                24 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                25 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                26 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                27 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                28 -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
                else -> {
                    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
                }
            }
        )
            // The if-else returns the result of the when unchanged.
            true
        else
            false
    }

    /**
     * Returns the wrapped function for every kind. equals and hashCode read it through here, and
     * other FunctionAdapter implementations can compare against it.
     */
    override fun getFunctionDelegate(): Function<*> {
            return when (kind) {
                0 -> function
                1 -> function
                2 -> function
                3 -> function
                4 -> function
                5 -> function
                6 -> function
                7 -> function
                8 -> function
                9 -> function
                10 -> function
                11 -> function
                12 -> function
                13 -> function
                14 -> function
                15 -> function
                16 -> function
                17 -> function
                18 -> function
                19 -> function
                20 -> function
                21 -> function
                22 -> function
                23 -> function
                24 -> function
                25 -> function
                26 -> function
                27 -> function
                28 -> function
                else -> function
            }
        }

    /**
     * Hashes the wrapped function, so observers that are equal under equals share a hash code.
     * This matters when observers are kept in hash-based sets or maps.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> functionDelegate.hashCode()
            1 -> functionDelegate.hashCode()
            2 -> functionDelegate.hashCode()
            3 -> functionDelegate.hashCode()
            4 -> functionDelegate.hashCode()
            5 -> functionDelegate.hashCode()
            6 -> functionDelegate.hashCode()
            7 -> functionDelegate.hashCode()
            8 -> functionDelegate.hashCode()
            9 -> functionDelegate.hashCode()
            10 -> functionDelegate.hashCode()
            11 -> functionDelegate.hashCode()
            12 -> functionDelegate.hashCode()
            13 -> functionDelegate.hashCode()
            14 -> functionDelegate.hashCode()
            // Kind 15 hashes the field itself, which is the same object as functionDelegate, so
            // the hash is unchanged.
            15 -> function.hashCode()
            16 -> functionDelegate.hashCode()
            17 -> functionDelegate.hashCode()
            18 -> functionDelegate.hashCode()
            19 -> functionDelegate.hashCode()
            20 -> functionDelegate.hashCode()
            21 -> functionDelegate.hashCode()
            22 -> functionDelegate.hashCode()
            23 -> functionDelegate.hashCode()
            24 -> functionDelegate.hashCode()
            25 -> functionDelegate.hashCode()
            26 -> functionDelegate.hashCode()
            27 -> functionDelegate.hashCode()
            28 -> functionDelegate.hashCode()
            else -> functionDelegate.hashCode()
        }
    }
}
