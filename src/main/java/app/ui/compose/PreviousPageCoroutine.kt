/*
 * Steps a pager back one page: from page 3 it animates to 2, and any IllegalArgumentException from
 * animateToPage ends the coroutine quietly.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import pager.ComposeState

class PreviousPageCoroutine(val state: ComposeState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val page = state.position.pageState.getIntValue() - 1
            ComposeState.animateToPage(state, page)
        } catch (ignored: IllegalArgumentException) {
            // a page outside the pager's range is ignored
        }
    }
}
