/*
 * Runs a render step behind a shared limiter: it first passes a counter-based gate built from the
 * limiter's fields, suspending the coroutine when the gate is closed, then runs IndexedFunction
 * index 17 on this fetcher in an empty coroutine context.
 */
package app.image.loader

import E3.ContextHolder
import Md.I_2
import Md.m0_2
import app.compose.IndexedFunction
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class LimitedFetcher(
    val source: Snapshot,
    val options: ContextHolder,
    limiter: Ud.i_2,
    val limit: Int,
) : SuspendRenderer {
    val limiter: Ud.f_2 = limiter

    override suspend fun run(): DrawableResult {
        val semaphore = limiter as Ud.i_2
        // Take a permit, suspending until one becomes free.
        val permits = semaphore.a
        var available: Int
        // The loop repeats while the value read is above permits; with permits 2, a read of 3
        // retries, a read of 1 goes straight to the work, and a read of 0 or less falls into the
        // suspending branch.
        do {
            available = Ud.i_2.g.getAndDecrement(semaphore)
        } while (available > permits)
        if (available <= 0) {
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val waiter = I_2.h(continuation.intercepted())
                try {
                    if (!semaphore.a(waiter)) {
                        // After a failed first registration, this loop keeps reading until a read
                        // within permits is positive, which resumes the waiter at once, or a later
                        // registration succeeds.
                        while (true) {
                            val remaining = Ud.i_2.g.getAndDecrement(semaphore)
                            if (remaining <= permits) {
                                if (remaining > 0) {
                                    waiter.k(Unit, semaphore.b)
                                    break
                                }
                                if (semaphore.a(waiter)) {
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    waiter.C()
                    throw e
                }
                waiter.t()
            }
        }
        // The try begins only after the gate is passed, so b is called once for each run that got
        // through, whether the work returns or throws.
        try {
            return I_2.n(EmptyCoroutineContext, m0_2(IndexedFunction(this, 17), null))
        } finally {
            semaphore.b()
        }
    }
}
