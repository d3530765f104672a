/*
 * Advances a pager by one page: from page 4 it animates to 5, and a rejected target ends the
 * coroutine without error.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import pager.ComposeState

class NextPageCoroutine(val state: ComposeState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val page = state.position.pageState.getIntValue() + 1
            ComposeState.animateToPage(state, page)
        } catch (ignored: IllegalArgumentException) {
            // a page outside the pager's range is ignored
        }
    }
}
