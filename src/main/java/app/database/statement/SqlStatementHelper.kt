/*
 * Base for statement work with two setups chosen by constructor: one runs jobs on a TaskQueue(1)
 * and keeps an AtomicInteger counter, the other hands out compiled statements from a p_2 database.
 * The fields are typed Any, and each method casts them to what its constructor stored. So
 * executeAsync works only with the no-arg constructor, and acquireStatement and releaseStatement
 * work only with the p_2 one. Subclasses provide prepare, execute, reset and the SQL text.
 */
package app.database.statement

import androidx.appcompat.app.F_2
import androidx.room.p_2
import checks.Preconditions
import com.google.mlkit.common.MlKitException
import common.CompiledStatement
import common.TaskQueue
import app.databinding.TaggedAdapter
import lambdas.StatementInitializer
import app.media.processing.MixedTaskHandler
import tasks.RecognitionTask
import tasks.TaskCompletionSource
import vision.FacialCaptureResult
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class SqlStatementHelper {

    val statementLazy: Any
    val database: Any
    /**
     * Set while the shared lazy statement is handed out, so at most one caller holds it at a time.
     */
    val inUse: AtomicBoolean

    constructor() {
        this.statementLazy = AtomicInteger(0)
        inUse = AtomicBoolean(false)
        database = TaskQueue(1)
    }

    constructor(db: p_2) {
        this.database = db
        inUse = AtomicBoolean(false)
        // The shared statement is built on first use, by the first acquireStatement call that
        // claims it.
        this.statementLazy = lazy(StatementInitializer(this, 18))
    }

    @Throws(MlKitException::class)
    abstract fun prepare()

    @Throws(MlKitException::class)
    abstract fun execute(image: FacialCaptureResult): Any?

    abstract fun reset()

    abstract fun createSql(): String

    open fun executeAsync(executor: Executor?, callback: Callable<*>?, continuation: TaggedAdapter): RecognitionTask {
        val refCount = statementLazy as AtomicInteger
        // The counter starts at 0, so it must be raised above 0 before this call.
        Preconditions.checkState(refCount.get() > 0)
        val task = (continuation.target as RecognitionTask)
        // An already canceled token yields a new, canceled task
        if (task.isCanceled()) {
            val canceledTask = RecognitionTask()
            canceledTask.cancel()
            return canceledTask
        }
        val executionDispatcher = MixedTaskHandler(17)
        val continuationToResume = TaskCompletionSource(executionDispatcher.payload as TaggedAdapter)
        val onError = F_2(executor, continuation, executionDispatcher, continuationToResume)
        val executeJob = CallableTaskRunnable(this, continuation, executionDispatcher, callback, continuationToResume)
        val database = (database as TaskQueue)
        // The job and onError share the completion source whose task is returned to the caller.
        database.submit(executeJob, onError)
        return continuationToResume.task
    }

    open fun acquireStatement(): CompiledStatement {
        val database = (database as p_2)
        // Must be called off the main thread.
        database.assertNotMainThread()
        // The first caller to flip the flag gets the shared statement. Concurrent callers each get
        // a freshly compiled statement from createSql instead of waiting.
        return if (inUse.compareAndSet(false, true)) {
            val lazy = statementLazy as Lazy<*>
            lazy.value as CompiledStatement
        } else {
            database.compileStatement(createSql())
        }
    }

    open fun releaseStatement(statement: CompiledStatement) {
        val lazy = statementLazy as Lazy<*>
        // This is an identity check, so releasing any other statement leaves inUse as it was.
        if (statement === lazy.value) {
            inUse.set(false)
        }
    }
}
