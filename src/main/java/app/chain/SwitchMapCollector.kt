package app.chain

import kotlinx.coroutines.cancelAndJoin

import kotlinx.coroutines.Job

import coroutines.TaskScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Stores a new [SwitchMapEntry] for the scope in [latest], waits on the job of the entry it
 * replaced, then runs [action] with the entry's value. When [action] ends, the entry is cleared
 * from [latest] unless another entry has taken its place.
 */
class SwitchMapCollector(
    private val transform: (TaskScope) -> Any?,
    private val latest: AtomicReference<SwitchMapEntry?>,
    private val action: suspend (Any?) -> Any?,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        // transform runs before the previous job is cancelled.
        val entry = SwitchMapEntry(scope.context[Job], transform(scope))

        // The new entry is published before waiting, so a later call cancels this one rather than
        // the entry it replaced.
        val old = latest.getAndSet(entry)
        if (old != null) {
            val oldJob = old.job
            if (oldJob != null) {
                // This action starts only after the replaced entry's job has been cancelled and
                // has finished.
                oldJob.cancelAndJoin()
            }
        }

        try {
            return action(entry.value)
        } finally {
            // Only clears the reference while it still holds this entry.
            while (!latest.compareAndSet(entry, null) && latest.get() === entry) {
                /* busy wait */
            }
        }
    }
}
