/*
 * Bundles five effect and callback bodies behind one single-argument function chosen by kind, with
 * up to five captured values cast per branch. Kinds 0 and 1 attach a popup window or register a
 * result callback, and each returns a DisposeResult for its scope. Kind 2 draws a text cursor,
 * kind 3 copies text field state into a scroll target, and the last kind toggles a boolean state
 * and launches a text field effect.
 */
package app.ui.popup

import kotlinx.coroutines.launch

import activity.CallbackRegistry
import app.tasks.CallbackAdapter
import brush.BrushHolder
import calendar.PickerState
import canvas.LineDrawing
import contracts.ResultContractImpl
import drawing.DrawingScope
import geometry.BaseBindingFragment2
import geometry.FocusableNode
import lists.ComposeState
import locals.Locals
import locals.ResultContract
import app.notify.CenterOffsetKt
import pickers.TextFieldCoreKt
import app.ui.compose.TextFieldEffect
import platform.KeyboardController
import platform.PlatformLocals
import result.PopupRefHolder
import runtime.DisposableScope
import runtime.StateHolder
import runtime.WritableState
import selection.NodeScope
import selection.ScrollMeasure
import selection.ScrollTarget
import tasks.TaskScope
import text.DefaultTheme
import textfield.EditorState
import app.binding.callbacks.SpacingTokens
import textinput.LayoutConstraints
import textinput.OffsetMapper
import textinput.TextFieldValueState
import units.DensityHolder

@Suppress("UNCHECKED_CAST")
class ScopedUpdateLambda(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val p5: Any?,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * Reorders its arguments for kind 1: the contract goes to p3 and the key to p4, which matches
     * the casts in that branch.
     */
    constructor(
        holder: PopupRefHolder,
        registry: CallbackRegistry,
        key: String,
        contract: ResultContractImpl,
        state: WritableState,
    ) : this(holder, registry, contract, key, state, 1)

    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = arg as DisposableScope
                val popupLayout = p1 as AndroidPopupLayout
                val params = popupLayout.params
                // The view is added to the window manager before its parameters are applied, so
                // updateParameters acts on an attached view.
                popupLayout.windowManager.addView(popupLayout, params)
                popupLayout.updateParameters(
                    p2 as () -> Unit,
                    p3 as PopupParams,
                    p4 as String,
                    p5 as DensityHolder,
                )
                DisposeResult(popupLayout, 1)
            }
            1 -> {
                val scope = arg as DisposableScope
                val adapter = CallbackAdapter(p5 as StateHolder, 24)
                val k = p3 as ResultContract
                // The registration result is stored as the holder's launcher, and the holder is
                // returned in a DisposeResult with code 5.
                val g = (p2 as CallbackRegistry).register(p4 as String, k, adapter)
                val holder = p1 as PopupRefHolder
                holder.launcher = g
                DisposeResult(holder, 5)
            }
            2 -> {
                val drawScope = arg as DrawingScope
                // The content is drawn first so that the cursor line lands on top of it.
                drawScope.drawContent()
                val h = (p1 as ScrollMeasure).alphaAnimation.currentValue()
                // A zero alpha from the animation skips drawing the cursor entirely.
                if (h != 0f) {
                    val selection = (p3 as TextFieldValueState).selection
                    val base = DefaultTheme.value
                    // The upper 32 bits of the packed selection give the raw offset (for example,
                    // (5L shl 32) or 9 yields 5), which is then mapped into the transformed text.
                    val offset = (p2 as OffsetMapper).toTransformed((selection shr 32).toInt())
                    val layoutHolder = (p4 as EditorState).layoutResult()
                    val layout = layoutHolder?.value
                    // Without a layout result the rect is all zeros, so the line has zero height
                    // and sits at x equal to half the stroke width.
                    val rect = if (layout != null) layout.cursorRect(offset) else FocusableNode(0f, 0f, 0f, 0f)
                    val strokeWidth = drawScope.toPx(SpacingTokens.cursorWidth)
                    val halfWidth = strokeWidth / 2
                    // Keep the cursor line fully inside the canvas width.
                    val x = (rect.left + halfWidth)
                        .coerceAtMost(BaseBindingFragment2.width(drawScope.canvasScope.size()) - halfWidth)
                        .coerceAtLeast(halfWidth)
                    // For a 100 px canvas and a 2 px stroke, x is held within 1 to 99, so a left
                    // edge of 99.5 gives 99. If the canvas is narrower than the stroke,
                    // coerceAtLeast runs last and wins.
                    val start = CenterOffsetKt.offset(x, rect.top)
                    val end = CenterOffsetKt.offset(x, rect.bottom)
                    LineDrawing.drawLine(drawScope, p5 as BrushHolder, start, end, strokeWidth, h, 432)
                }
                Unit
            }
            3 -> {
                val target = arg as ScrollTarget
                val owner = (p2 as NodeScope).owner
                target.value = p1 as TextFieldValueState
                target.options = p3 as LayoutConstraints
                target.onValueChange = p4 as Function1<Any?, Unit>
                target.onAction = p5 as Function1<Any?, Unit>
                // When there is no owner node, density, font resolver and keyboard are all set to
                // null.
                target.density = owner?.density
                target.fontResolver = owner?.fontResolver
                target.keyboard = if (owner != null) {
                    Locals.currentValueOf(owner, PlatformLocals.keyboard) as KeyboardController?
                } else null
                Unit
            }
            else -> {
                val i = (arg as Number).toInt()
                val spacing = TextFieldCoreKt.spacing
                val state = p2 as WritableState
                // The boolean state is flipped before the effect is launched with the index, the
                // range and the picker state.
                state.value = !(state.value as Boolean)
                val pickerState = p5 as PickerState
                val x = p3 as ComposeState
                val range = p4 as IntRange
                (p1 as TaskScope).launch(block = TextFieldEffect(x, i, range, pickerState, null))
                Unit
            }
        }
    }
}
