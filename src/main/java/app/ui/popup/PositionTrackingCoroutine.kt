/*
 * While the task scope is active, polls once per frame for the screen position of the popup's
 * owner view, and refreshes the popup's parent bounds only when that view has moved.
 */
package app.ui.popup

import checks.ContextChecks
import app.compose.DispatcherKey
import runtime.CompositionLocalReader
import tasks.ScopeChecker
import tasks.TaskScope
import kotlin.coroutines.coroutineContext

class PositionTrackingCoroutine(val popup: AndroidPopupLayout) {
    suspend fun run(scope: TaskScope) {
        while (ScopeChecker.isActive(scope)) {
            ContextChecks.checkActive(coroutineContext[DispatcherKey.key])
            CompositionLocalReader.frameClock(coroutineContext)
                .withFrame(SemanticsActionLambda.VARIANT_1)

            // Refresh the popup when its owner view moved on screen since the last frame.
            val currentX = popup.locationOnScreen[0]
            // Both old coordinates are read before getLocationOnScreen overwrites the same array;
            // for example, (10, 40) followed by (10, 52) differs in Y and triggers a refresh.
            val currentY = popup.locationOnScreen[1]
            popup.ownerView.getLocationOnScreen(popup.locationOnScreen)
            if (currentX != popup.locationOnScreen[0] || currentY != popup.locationOnScreen[1]) {
                popup.updateParentBounds()
            }
        }
    }
}
