package app.resources4

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that only runs [block]. */
class SuspendBlockRunner(val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; block runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
