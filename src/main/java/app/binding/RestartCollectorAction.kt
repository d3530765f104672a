/*
 * Delays LiveData updates so that only the last of a quick run of changes reaches mld. One job
 * reference, shared across every call, lets each new change cancel the update still waiting from
 * the one before.
 */
package app.binding

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class RestartCollectorAction(
    val job: Ref.ObjectRef<Job?>,
    coroutineScope: LifecycleCoroutineScope,
    val delayMillis: Long,
    val mld: MediatorLiveData<Any?>,
    source: MutableLiveData<Any?>
) : Function1<Any?, Unit> {
    val coroutineScope: CoroutineScope = coroutineScope
    val source: LiveData<Any?> = source

    // Cancels the pending update and copies the source's value into mld once the delay has passed.
    override fun invoke(value: Any?) {
        // With delayMillis 300 and changes at 0 ms and 100 ms, the first job is cancelled here and
        // mld is set once, at 400 ms.
        job.element?.cancel(null)
        job.element = coroutineScope.launch {
            delay(delayMillis)
            // The value passed in is ignored. The source is read only when the delay ends, so mld
            // gets its latest value.
            mld.setValue(source.value)
        }
    }
}
