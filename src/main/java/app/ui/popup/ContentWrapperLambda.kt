/*
 * Adapts three two-parameter composables, Containers.composeContainer, ButtonContent.content and
 * ListContent.content, to the (composer, changed) shape, choosing one by kind. Each branch passes
 * the captured modifier, the content lambda and the defaults, together with a changed mask whose
 * bit 0 is set before updateChangedFlags normalizes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.popup

import androidx.compose.runtime.updateChangedFlags

import app.util2.ListContent
import layout.ButtonContent
import layouts.Containers
import modifier.UiModifier
import runtime.ComposerHandle

class ContentWrapperLambda(
    val p1: UiModifier,
    val p2: Function2<*, *, *>,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(arg1: Any?, arg2: Any?) {
        val composer = arg1 as ComposerHandle
        (arg2 as Number).toInt()
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                Containers.composeContainer(p1, p2, composer, flags, defaults)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                ButtonContent.content(p1, p2, composer, flags, defaults)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                ListContent.content(p1, p2, composer, flags, defaults)
            }
        }
    }
}
