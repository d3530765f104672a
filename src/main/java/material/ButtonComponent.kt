/*
 * Draws a Material 3 text button from arguments that arrive with a Composer and a defaults bit
 * mask. Each optional argument is resolved first by its bit in defaults, and then by a null
 * fallback to TextButton's own default. The composable call runs inside ComposeRuntime.call on the
 * given composer.
 */
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import runtime.ComposeRuntime

/**
 * Material 3 TextButton(onClick, modifier, enabled, shape, colors, elevation, border,
 * contentPadding, interactionSource, content) with the composer passed in. Bits 1 to 8 of
 * [defaults] leave modifier to interactionSource, in that order, at TextButton's defaults; a null
 * argument also does.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ButtonComponent(
    onClick: Function0<Unit>,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: Any,
    c: Composer,
    changed: Int,
    defaults: Int
) {
    // content arrives untyped and is cast unchecked to the RowScope lambda that TextButton takes;
    // any other value fails here, before the button is composed.
    val block = content as @Composable RowScope.() -> Unit
    ComposeRuntime.call(c) {
        // For example, defaults 18 (2 or 16) gives Modifier and ButtonDefaults.textButtonColors()
        // even when non-null values were passed, while shape keeps what was given unless it is
        // null; bit 0 is not read, and elevation, border and interactionSource fall back to null.
        TextButton(
            onClick = onClick,
            modifier = (if (defaults and 2 != 0) null else modifier) ?: Modifier,
            enabled = if (defaults and 4 != 0) true else enabled,
            shape = (if (defaults and 8 != 0) null else shape) ?: ButtonDefaults.textShape,
            colors = (if (defaults and 16 != 0) null else colors) ?: ButtonDefaults.textButtonColors(),
            elevation = if (defaults and 32 != 0) null else elevation,
            border = if (defaults and 64 != 0) null else border,
            contentPadding = (if (defaults and 128 != 0) null else contentPadding) ?: ButtonDefaults.TextButtonContentPadding,
            interactionSource = if (defaults and 256 != 0) null else interactionSource,
            content = block
        )
    }
}
