/*
 * Handles two popup events for a LiveDataObserverLambda owner, chosen by kind.
 */
package app.ui.popup

import activity.ClickEvent
import runtime.DisposableScope

class PopupActionLambda(val owner: LiveDataObserverLambda, val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> onAnimationPrepared((arg as DisposableScope))
            else -> {
                (arg as ClickEvent).onClick()
                Unit
            }
        }
    }
    /**
     * Shows the owner, then returns a DisposeResult built with code 0 as the scope's result.
     */
    private fun onAnimationPrepared(scope: DisposableScope): Any {
        owner.show()
        return DisposeResult(owner, 0)
    }
    private fun ClickEvent.onClick() {
        val owner = this@PopupActionLambda.owner
        // Dismisses only when the owner's options have cancelOnBack set; otherwise the click does
        // nothing.
        if (owner.options.cancelOnBack) owner.onDismiss.invoke()
    }
}
