package app.core2

import com.zalmevex.africa.selfcare.data.ResultState
import kotlin.coroutines.Continuation

/**
 * One holder class shared by several callers; [role] tells what [target] is. In role 6 the target
 * is the continuation of a suspended network call, resumed with a (state, fresh) pair.
 */
class MultiRoleHolder(@JvmField val target: Any?, @JvmField val role: Int) {

    /** The suspended call waiting for its result (role 6). */
    val continuation: Continuation<*>
        get() = target as Continuation<*>

    /** Resumes the waiting call with [error]; an error is never a fresh response. */
    @Suppress("UNCHECKED_CAST")
    fun resumeWithError(error: ResultState<*>) {
        (continuation as Continuation<Any?>).resumeWith(Result.success(Pair(error, false)))
    }
}
