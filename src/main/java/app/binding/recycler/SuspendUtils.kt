package app.binding.recycler

import blocks.ScopedBlock
import events.ContinuationState
import events.CoroutineScopeHolder
import events.StateKind
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

// Dispatches the final state again for as long as any pending change is still marked final
internal suspend fun ContinuationState<*>.dispatchFinalEvent() {
    // Nothing is dispatched unless the current event already holds a final change.
    if (stateHolder.currentEvent.batch.any { it.isFinal }) {
        // Stops only once a dispatch returns a batch with no final change.
        var pendingUpdate = dispatch(StateKind.Final)
        while (pendingUpdate.batch.any { it.isFinal }) {
            pendingUpdate = dispatch(StateKind.Final)
        }
    }
}

/**
 * A convenience overload for [CoroutineScopeHolder.runBlock] that runs the provided [block]
 * with the caller's coroutine context.
 */
internal suspend fun CoroutineScopeHolder.runWithContext(block: suspend CoroutineScope.() -> Unit) {
    // Passes the caller's coroutine context, so the block inherits its job and dispatcher.
    runBlock(ScopedBlock(coroutineContext, block, null))
}
