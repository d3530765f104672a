/*
 * Turns a tap into a launched page move on the captured pager: a nonzero action goes to the
 * previous page and zero goes to the next.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.launch

import pager.ComposeState

class PageActionLambda(val value: CoroutineScope, val contentDescription: ComposeState, val action: Int) : Function0<Unit> {
    override fun invoke() {
        if (action != 0) value.launch(block = PreviousPageCoroutine(contentDescription)) else value.launch(block = NextPageCoroutine(contentDescription))
    }
}
