/*
 * Handles one value emitted to a collector, with kind choosing what to do. Kind 1 keeps the value
 * and stops the flow. Kind 4 passes it on as a Float. Kind 5 makes one call, and only on newer
 * Android. Every other kind keeps a list of interactions that are still in progress. An
 * interaction that is none of the seven checked types leaves that list unchanged.
 */
package app.actions

import android.os.Build
import android.view.View
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.F0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException
import m0.h
import m0.u_2

/**
 * Branches of FlowActionCollector.emit that only library code creates (kinds 1, 4 and 5, and the
 * Interaction fallback), moved here unchanged from the app's collector. This file stays out of the
 * build.
 */
private suspend fun FlowActionCollector.libraryCases(kind: Int, target: Any, value: Any?) {
        when (kind) {
            1 -> {
                val chosen = target as Ref.ObjectRef<Any?>
                chosen.element = value

                // Throwing AbortFlowException stops collection after this single value, so the
                // element stored just above is the first value the flow emitted.
                throw AbortFlowException(this)
            }

            4 -> {
                // Any Number is accepted and narrowed to Float; for example, an Int 3 becomes
                // 3.0f.
                val newValue = (value as Number).toFloat()
                val model = target as F0_2
                model.a.i(newValue)
            }

            5 -> {
                val dontCare = value as Unit
                val model = target as u_2
                // On devices below API 34 nothing happens and the value is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    h.a.a(
                        model.y(), model.b as View
                    )
                }
            }

            else -> {
                val listener = value as Interaction
                val model = target as SnapshotStateList<Interaction>
                // Each start is added and later removed by its matching end: Exit removes its
                // enter, Unfocus removes its focus, and both Release and Cancel remove their
                // press. For example, Press p adds p, then Release(p) removes it and leaves the
                // list empty.
                if (listener is HoverInteraction.Enter) {
                    model.add(listener)
                } else if (listener is HoverInteraction.Exit) {
                    model.remove(listener.enter)
                } else if (listener is FocusInteraction.Focus) {
                    model.add(listener)
                } else if (listener is FocusInteraction.Unfocus) {
                    model.remove(listener.focus)
                } else if (listener is PressInteraction.Press) {
                    model.add(listener)
                } else if (listener is PressInteraction.Release) {
                    model.remove(listener.press)
                } else if (listener is PressInteraction.Cancel) {
                    model.remove(listener.press)
                }
            }
        }
}
