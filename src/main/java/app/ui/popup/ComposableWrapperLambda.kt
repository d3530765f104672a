/*
 * Adapts one of five composable calls to the two-argument (composer, changed) function shape,
 * choosing the target by kind. When invoked, the four captured values p1 to p4 are cast to the
 * parameter types of the chosen target, so each kind must be built with values of matching types.
 * Every branch passes the composer, a changed mask derived from the captured one, and the captured
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.popup

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.foundation.lazy.layout.O_2
import androidx.compose.foundation.lazy.layout.t_2
import menus.BoxContent
import modifier.UiModifier
import pickers.ButtonTints
import pickers.DialogContent
import app.ui.compose.IconContent
import pickers.Palette
import app.ui.compose.SurfaceContent
import runtime.ComposerHandle

class ComposableWrapperLambda(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Function<*>,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Used for targets that take the function before the modifier: the function is stored in p2
     * and the modifier in p1, which is where kinds 2 and 3 read them.
     */
    constructor(
        function: Function0<*>,
        modifier: UiModifier,
        value: Any?,
        content: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) : this(modifier, function, value, content, changed, defaults, kind)

    override fun invoke(arg1: Any?, arg2: Any?) {
        val composer = arg1 as ComposerHandle
        (arg2 as Number).toInt()
        // Bit 0 is set on the captured mask before updateChangedFlags normalizes it, so a captured
        // 6 goes in as 7.
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            0 -> BoardFragment.popup(
                p1 as ComposePopupContent, p2 as Function0<*>, p3 as PopupParams, p4 as Function2<*, *, *>,
                composer, flags, defaults,
            )
            1 -> BoxContent.menu(
                p1 as ComposePopupContent, p2 as Function0<*>, p3 as UiModifier, p4 as Function1<*, *>,
                composer, flags, defaults,
            )
            2 -> t_2.a(
                p2 as Function0<*>, p1 as UiModifier, p3 as O_2, p4 as Function2<*, *, *>,
                composer, flags, defaults,
            )
            3 -> DialogContent.dialog(
                p2 as Function0<*>, p1 as UiModifier, p3 as CancelListener, p4 as Function2<*, *, *>,
                composer, flags, defaults,
            )
            else -> SurfaceContent.surface(
                p1 as Palette, p2 as ButtonTints, p3 as IconContent, p4 as Function2<*, *, *>,
                composer, flags, defaults,
            )
        }
    }
}
