package app.task

import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse
import com.zalmevex.africa.selfcare.data.listener.IViewCallback
import com.zalmevex.africa.selfcare.data.provider.BaseProvider

/**
 * Runnable that performs one of several deferred tasks, selected by [taskType].
 */
class TaskRunnable(
    val taskType: Int,
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {

    override fun run() {
        // Each taskType expects fixed runtime types for target, firstArg and secondArg. A mismatch
        // throws ClassCastException when the task runs, not when it is built.
        when (taskType) {
            // Branches for library-internal tasks were moved to TaskRunnableLibraryCases.kt (outside the build).
            7 -> {
                val baseProvider = target as BaseProvider
                val resp = firstArg as HttpResponse<*>
                val consumer = secondArg as IViewCallback<*>
                BaseProvider.deliverResponse(baseProvider, resp, consumer)
            }
        }
    }
}
