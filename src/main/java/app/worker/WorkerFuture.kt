/*
 * Exposes underlying as a ListenableFuture, forwarding every call to it, and ties it to a
 * coroutine job.
 */
package app.worker

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import o3.a_2
import o3.j_2

class WorkerFuture(job: Job) : ListenableFuture<Any?> {
    val underlying: j_2 = j_2()
    init {
        // invokeOnCompletion also fires at once if the job has already completed.
        job.invokeOnCompletion {
            // A null cause means the job finished normally and leaves underlying untouched. A
            // failure or cancellation fails underlying with its cause.
            if(it != null){
                underlying.setException(it)
            }
        }
    }
    
    override fun isDone(): Boolean {
        return underlying.isDone
    }
    
    override fun get(): Any? {
        return underlying.get()
    }
    
    override fun get(timeout: Long, unit: TimeUnit): Any? {
        return underlying.get(timeout, unit)
    }
    
    override fun isCancelled(): Boolean {
        return underlying.a is a_2
    }
    
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return underlying.cancel(mayInterruptIfRunning)
    }
    
    override fun addListener(r: Runnable, executor: Executor) {
        underlying.addListener(r, executor)
    }
    
}
