package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import pager.ComposeState

/**
 * Checking isScrolling first keeps a scroll already in progress from being cut short by the snap.
 */
class SnapToPageCoroutine(val state: ComposeState, val value: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // only moves when no scroll is running and the page differs
        if (!state.scrollableState.isScrolling()) {
            if (state.position.pageState.getIntValue() != value) {
                ComposeState.scrollToPage(state, value)
            }
        }
    }
}
