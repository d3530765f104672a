package app.ui.compose

import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import pager.ComposeState

class PageActionLambda(val value: CoroutineScope, val contentDescription: ComposeState, val action: Int) : Function0<Unit> {
    override fun invoke() {
        // A nonzero action goes back one page, and zero goes forward one.
        if (action != 0) CoroutineLauncher.launch(value, null, 0, PreviousPageCoroutine(contentDescription), 3) else CoroutineLauncher.launch(value, null, 0, NextPageCoroutine(contentDescription), 3)
    }
}
