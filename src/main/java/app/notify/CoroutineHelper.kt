/*
 * Invokes a two-argument function with a receiver and a continuation, then passes any
 * non-suspended result through `continue`.W. It turns the outcome into the suspension marker, a
 * thrown exception or the value returned by I_2.m.
 */
package app.notify

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import Md.I_2
import Md.r_2
import Rd.s_2

object CoroutineHelper {

    @JvmStatic
    fun callWithReceiver(
        `continue`: s_2,
        receiver: s_2,
        continuation: Function2<Any?, Any?, Any?>
    ): Any? {
        var result = try {
             continuation.invoke(receiver, `continue`)
         } catch (e: Throwable) {
             // A Throwable is wrapped rather than propagated, and it is rethrown below only if W
             // hands back an r_2.
             r_2(e, false)
         }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        result = `continue`.W(result)
        if (result === I_2.e) {
            return COROUTINE_SUSPENDED
        }
        if (result is r_2) {
            throw result.a
        }
        return I_2.m(result)
    }

}
