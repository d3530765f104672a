/*
 * Holds the arguments of one of four composable calls so that the call can be made again on a
 * later composer pass. Each constructor stores its arguments in the shared slots first, second,
 * third, modifier, flag and content, and sets kind. invoke switches on kind, casts the slots back
 * to that composable's parameter types and calls it through ComposeRuntime.call. What a slot means
 * therefore depends on which constructor ran, and reading slots under a different kind would fail
 * their casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package app.compose.lambda

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.contextmenu.ContextMenuArea
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.interaction.MutableInteractionSource
import runtime.ComposeRuntime
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda shared by several composables; [kind] selects the composable that is called again.
 */
class BvnNinValidationFragment : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects what invoke calls again: 0 is AnimatedVisibility, 1 is ContextMenuArea, 2 is
     * ContextMenuItem and 3 is IconButton, each run on the passed composer (ComposeRuntime.call).
     */
    @JvmField val kind: Int
    /**
     * first is the enter transition for kind 0, the ContextMenuState for 1, the ContextMenuColors
     * for 2 and onClick for 3. second is the exit transition, onClick, onClick and the
     * IconButtonColors for kinds 0 to 3. third is the label, the ContextMenuScope builder, the
     * text and the interaction source.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val modifier: Modifier?
    @JvmField val flag: Boolean
    /**
     * A Function3 for kinds 0 and 2, whose content takes a receiver scope or a Color, and a
     * Function2 for kinds 1 and 3; invoke casts it to match.
     */
    @JvmField val content: Function<*>
    @JvmField val changed: Int
    @JvmField val defaults: Int

    /**
     * Constructor for ContextMenuArea, kind 1. super(2) gives the lambda an arity of two: the
     * composer and the changed value.
     */
    constructor(
        surface: ContextMenuState,
        onClick: Function0<Any?>,
        onChange: Function1<Any?, Any?>,
        modifier: Modifier?,
        enabled: Boolean,
        content: Function2<Any?, Any?, Any?>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        kind = 1
        first = surface
        second = onClick
        third = onChange
        this.modifier = modifier
        flag = enabled
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * p1 must be a Composer and p2 a Number, or the casts fail; each branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Sets the lowest bit (a forced recomposition), as every branch does; ComposeRuntime.call
                // passes the composable no flags (0: every argument uncertain, so it recomposes) and
                // no defaults mask (the values held are passed as they are).
                val updatedFlags = updateChangedFlags(changed or 1)
                val label = third as String
                val animatedContent = content as Function3<Any?, Any?, Any?, Any?>
                // A null modifier becomes the empty Modifier companion, and every branch uses the
                // same fallback.
                ComposeRuntime.call(composer) { AnimatedVisibility(flag, modifier ?: Modifier, first as EnterTransition, second as ExitTransition, label, animatedContent as @Composable AnimatedVisibilityScope.() -> Unit) }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val updatedFlags = updateChangedFlags(changed or 1)
                val enabled = flag
                val surfaceContent = content as Function2<Any?, Any?, Any?>
                // third, stored from onChange, is passed as the ContextMenuScope builder.
                ComposeRuntime.call(composer) { ContextMenuArea(
                    first as ContextMenuState,
                    second as () -> Unit,
                    third as ContextMenuScope.() -> Unit,
                    modifier ?: Modifier,
                    enabled,
                    surfaceContent as @Composable () -> Unit,
                ) }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val updatedFlags = updateChangedFlags(changed or 1)
                val boxContent = content as Function3<Any?, Any?, Any?, Any?>
                // For kind 2, second holds onClick, which ContextMenuItem takes last, after the
                // content that receives a Color.
                val onClick = second as Function0<Any?>
                ComposeRuntime.call(composer) { ContextMenuItem(third as String, flag, first as ContextMenuColors, modifier ?: Modifier, boxContent as @Composable (Color) -> Unit, onClick as () -> Unit) }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val updatedFlags = updateChangedFlags(changed or 1)
                val interactionSource = third as MutableInteractionSource
                val buttonContent = content as Function2<Any?, Any?, Any?>
                // Kind 3 is the else branch, so any kind other than 0, 1 or 2 lands here and casts
                // the slots as IconButton arguments.
                ComposeRuntime.call(composer) { IconButton(
                    first as () -> Unit,
                    modifier ?: Modifier,
                    flag,
                    second as IconButtonColors,
                    interactionSource,
                    buttonContent as @Composable () -> Unit,
                ) }
                return Unit
            }
        }
    }

    /**
     * Constructor for ContextMenuItem, kind 2.
     */
    constructor(
        text: String,
        enabled: Boolean,
        style: ContextMenuColors,
        modifier: Modifier?,
        content: Function3<Any?, Any?, Any?, Any?>,
        onClick: Function0<Any?>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        kind = 2
        third = text
        flag = enabled
        first = style
        this.modifier = modifier
        this.content = content
        second = onClick
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Constructor for IconButton, kind 3; its colors parameter is named state.
     */
    constructor(
        onClick: Function0<Any?>,
        modifier: Modifier?,
        enabled: Boolean,
        state: IconButtonColors,
        interactionSource: MutableInteractionSource,
        content: Function2<Any?, Any?, Any?>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        kind = 3
        first = onClick
        this.modifier = modifier
        flag = enabled
        second = state
        third = interactionSource
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Constructor for AnimatedVisibility, kind 0.
     */
    constructor(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: Function3<Any?, Any?, Any?, Any?>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        kind = 0
        flag = visible
        this.modifier = modifier
        first = enter
        second = exit
        third = label
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }
}
