/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.pridedex.ui2

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val Instance = NullLambda(1)
    }
}
