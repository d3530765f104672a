package app.callback2

import handler.ResultCallback
import request.RequestResult
import request.RequestWorker
import util.Listener

/**
 * Listener whose behaviour depends on [kind]: 0 forwards to the listener in [target], 1 hands the
 * result to the [ResultCallback] in [target], any other value delivers the result to the listeners
 * pending under the key in [target].
 */
class CallbackDispatcher : Listener {
    @JvmField
    var target: Any? = null
    @JvmField
    val kind: Int

    /**
     * The no-argument form selects kind 0 with no target, so accept throws NullPointerException
     * until target is set to a Listener.
     */
    constructor() {
        kind = 0
    }

    constructor(arg: Any?, kind: Int) {
        this.kind = kind
        target = arg
    }

    override fun accept(arg1: Any?) {
        when (kind) {
            0 -> target_0(arg1)
            1 -> target_1(arg1 as RequestResult?)
            else -> target_2(arg1 as RequestResult?)
        }
    }

    private fun target_0(result: Any?) {
        val listener = target as Listener? ?: throw NullPointerException("Listener is not set.")
        listener.accept(result)
    }

    private fun target_1(result: RequestResult?) {
        var result2 = result
        val listener = target as ResultCallback?
        if (result2 == null) {
            // A null result is replaced by RequestResult(-3), so the callback always receives a
            // non-null value.
            result2 = RequestResult(-3)
        }
        listener!!.deliver(result2)
    }

    /**
     * The list is taken and its key removed under RequestWorker.lock, so each pending list is
     * delivered once. The listeners then run outside the lock.
     */
    private fun target_2(result: RequestResult?) {
        var arrayList: ArrayList<*>?
        synchronized(RequestWorker.lock) {
            val map = RequestWorker.pendingReplies
            val key = target as String?
            arrayList = map[key] as ArrayList<*>?
            if (arrayList == null) {
                // If nothing is pending under the key, nothing is delivered.
                return
            }
            map.remove(target as String?)
        }
        var z = 0
        while (true) {
            val size = arrayList!!.size
            if (z >= size) {
                return
            }
            (arrayList!![z] as Listener).accept(result)
            z++
        }
    }
}
