/*
 * Dispatches one of eight composable calls that take two payloads: pattern chooses the callee, and
 * target, value1 and value2 are cast to that callee's parameters on every invoke. The incoming int
 * is ignored; changedFlags is the only mask source, converted with updateChangedFlags and marked
 * with bit 0. Patterns outside 0 to 6 all go to the View branch, and a non-null payload of the
 * wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.runtime.updateChangedFlags

import android.view.View
import androidx.compose.foundation.lazy.layout.Y_2
import app.chain.Alignment
import app.chain.Modifier
import app.compose.OwnerLocals
import app.compose.PlatformHandler
import boxes.ShadowBox
import kotlin.jvm.internal.Lambda
import material.ViewComposables
import nodes.NodeOwner
import androidx.compose.runtime.Composer
import saveable.SaveableHolder
import selection.SelectionLayout
import selection.SelectionState
import textui.KeyedContent
import textui.SelectionComposables
import units.Density

class ComposableDispatchPairLambda(
    val target: Any?,
    val value1: Any?,
    val value2: Any?,
    val changedFlags: Int,
    val pattern: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * A null composer is passed straight through to the callee; nothing here checks it.
     */
    override fun invoke(composer: Composer?, i: Int) {
        val frame = this.changedFlags
        when (this.pattern) {
            0 -> {
                // Unlike the other branches, bit 0 is set after updateChangedFlags, not on the raw
                // flags before it.
                val composed = updateChangedFlags(frame) or 1
                val box = target as ComposableLambda
                box.invoke(this.value1, this.value2, composer, composed)
            }
            1 -> {
                val composed = updateChangedFlags(frame or 1)
                val box = target as SaveableHolder
                box.provide(this.value1, this.value2 as Function2<*, *, *>?, composer, composed)
            }
            2 -> {
                val composed = updateChangedFlags(frame or 1)
                val box = target as Y_2
                box.a(this.value1, this.value2 as Function2<*, *, *>?, composer, composed)
            }
            3 -> {
                val composed = updateChangedFlags(frame or 1)
                OwnerLocals.provide(
                    target as NodeOwner?,
                    this.value1 as PlatformHandler?,
                    this.value2 as Function2<*, *, *>?,
                    composer,
                    composed
                )
            }
            4 -> {
                val composed = updateChangedFlags(frame or 1)
                SelectionComposables.selectionArea(
                    target as Modifier?,
                    this.value1 as SelectionState?,
                    this.value2 as Function2<*, *, *>?,
                    composer,
                    composed
                )
            }
            5 -> {
                val values = this.value1 as Array<Any?>
                // value1 is copied shallowly before the call, so the callee receives a fresh array
                // while the elements themselves are shared.
                val copied = values.copyOf()
                val composed = updateChangedFlags(frame or 1)
                val box = target as KeyedContent
                box.render(copied, this.value2 as Function1<*, *>?, composer, composed)
            }
            6 -> {
                val composed = updateChangedFlags(frame or 1)
                ShadowBox.render(
                    target as SelectionLayout?,
                    this.value1 as Alignment?,
                    this.value2 as Function2<*, *, *>?,
                    composer,
                    composed
                )
            }
            else -> {
                // Default for pattern 7 and any other value outside 0 to 6; value2 is cast to
                // Function0 here, not Function2 as in most other branches.
                val composed = updateChangedFlags(frame or 1)
                ViewComposables.attach(
                    target as View?,
                    this.value1 as Density?,
                    this.value2 as Function0<*>?,
                    composer,
                    composed
                )
            }
        }
    }
}
