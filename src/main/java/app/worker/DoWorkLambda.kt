/*
 * Passes doWork's result to worker.g.set, or any thrown Throwable to worker.g.setException.
 */
package app.worker

import androidx.work.CoroutineWorker

class DoWorkLambda
(private val worker: CoroutineWorker) {
	suspend fun invokeSuspend() {
		try {
			val result = worker.doWork()
			worker.g.set(result)
		} catch(t: Throwable) {
			worker.g.setException(t)
		}
	}
}
