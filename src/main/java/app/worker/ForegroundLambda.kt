package app.worker

import androidx.work.CoroutineWorker

class ForegroundLambda
(private val owner: WorkerFuture, private val worker2: CoroutineWorker) {
	private var worker: WorkerFuture? = null
	suspend fun invokeSuspend() {
		// The owner is recorded before the throw, so it stays set after the call fails.
		worker = owner
		// The worker supplies no foreground info of its own.
		throw IllegalStateException("Not implemented")
	}
}
