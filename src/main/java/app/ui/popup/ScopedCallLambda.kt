/*
 * Wraps four unrelated deferred actions as no-argument functions chosen by kind, with the captured
 * values cast to whatever each branch needs. Kind 0 pushes settings into an observer, kind 1
 * restarts an animation when its keys change, kind 2 focuses an editor and may send an action
 * signal, and the last kind builds a text field state from formatted milliseconds.
 */
package app.ui.popup

import calendar.TextLayoutProvider
import calendar.TextStyleHolder
import channels.BufferedSink
import app.path.HashCombiner
import focus.GestureHandler
import runtime.RuntimeHelpers
import selection.NodeScope
import textfield.EditorState
import textinput.ConstraintFlags
import textinput.LayoutConstraints
import textinput.TextFieldValueState
import animation.FlowCollectorJob
import animation.MutableStateHolder
import animation.StateHolderSource
import units.DensityHolder
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class ScopedCallLambda(
    val kind: Int,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (p1 as LiveDataObserverLambda).updateParameters(
                    p2 as () -> Unit,
                    p3 as CancelListener,
                    p4 as DensityHolder,
                )
                Unit
            }
            1 -> {
                val sh = p2 as MutableStateHolder
                // The animation is rebuilt only when either key differs, so repeating the same
                // pair leaves a running animation untouched. On a change it is marked running,
                // unfinished and dirty.
                if (p1 != sh.currentKey || p3 != sh.targetKey) {
                    sh.currentKey = p1
                    sh.targetKey = p3
                    sh.animation = FlowCollectorJob(p4 as StateHolderSource, sh.spec, p1, p3, null)
                    sh.flags.isRunning.value = true
                    sh.finished = false
                    sh.dirty = true
                }
                Unit
            }
            2 -> {
                if (!(p1 as EditorState).hasFocus()) {
                    (p2 as GestureHandler).request()
                }
                val lc = p3 as LayoutConstraints
                // Action codes matching flags 7 or 8 skip the signal; any other code sends Unit on
                // the node's channel, and the null-safe call sends nothing when there is no
                // channel.
                if (!ConstraintFlags.matches(lc.action, 7) && !ConstraintFlags.matches(lc.action, 8)) {
                    ((p4 as NodeScope).actionChannel() as BufferedSink?)?.trySend(Unit)
                }
                true
            }
            else -> {
                val millis = p1 as Long?
                val str = if (millis != null) {
                    val pattern = (p3 as TextStyleHolder).pattern
                    val style = (p2 as TextLayoutProvider).format(millis, pattern, p4 as Locale)
                    // Null milliseconds and a null formatting result both produce an empty string.
                    if (style != null) style else ""
                } else ""
                val sel = HashCombiner.pack(0, 0)
                // The selection is packed from 0 and 0, and the state is wrapped by
                // RuntimeHelpers.stateOf.
                RuntimeHelpers.stateOf(TextFieldValueState(4, sel, str))
            }
        }
    }
}
