/*
 * Composes an outlined text field. When value is true, it tags the modifier with an accessibility
 * label and takes the cursor color from the theme's error variant. It applies the padding's width
 * and height and wraps the decoration slots in a DecorationLambda through
 * ComposableLambdas.composableLambda. Everything is then handed to OutlinedTextFieldKt.textField.
 */
package app.ui.compose

import app.ui.callbacks.AccessibilityLabel
import androidx.compose.foundation.layout.c_2
import app.compose.lambdas.ComposableLambdas
import decoration.ResourceStrings
import decoration.ThemeTokens
import graphics.ContentColors
import graphics.SolidBrush
import input.TextFieldColors
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import semantics.ClickableKt
import text.TextStyle
import app.binding.callbacks.OutlinedTextFieldKt
import app.binding.callbacks.TextFieldSelectionColors
import app.binding.callbacks.TextSelectionHandles
import app.chain.Modifier

class TextFieldDecorationLambda(val modifier: Modifier, val value: Boolean, val contentDescription: TextFieldTheme, val leadingContent: String, val colors: Function1<String, Unit>, val selectionOptions: Boolean, val interactionSource: Boolean, val minimumChars: TextStyle, val handles: TextSelectionHandles, val maximumChars: TextFieldSelectionColors, val interactionState: Boolean, val changedFlags: Int, val collapsedContent: Int, val mutableInteractionSource: TextFieldColors?, val leadingContent2: MutableInteractionSource?, val contentDescription2: Function2<Composer, Int, Unit>, val selectionOptions2: Function2<Composer, Int, Unit>, val interactionSource2: Function2<Composer, Int, Unit>, val extraContent: Function2<Composer, Int, Unit>, val maximumChars2: Function2<Composer, Int, Unit>, val currentSelection: Function2<Composer, Int, Unit>, val highlightRange: Function2<Composer, Int, Unit>, val currentContent: ContentColors) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two bits of changed equal 2 and the composer reports skipping;
        // changed 3 carries the force bit and always recomposes.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val label = ResourceStrings.getString(2132017777, composer)
            val size = ThemeTokens.defaultSize
            // value selects the error styling: true adds semantics carrying the looked-up label,
            // and false leaves the modifier as given.
            val base = if (value) ClickableKt.applySemantics(modifier, false, AccessibilityLabel(label, 11)) else modifier
            // TextFieldPadding.minWidth and minHeight are applied after the semantics step, so
            // both branches receive them.
            val sized = c_2.a(base, TextFieldPadding.minWidth, TextFieldPadding.minHeight)
            // For example, with value true the cursor brush uses errorCursorColor, otherwise
            // cursorColor; the same flag also reaches DecorationLambda.
            val cursorColor = if (value) contentDescription.errorCursorColor else contentDescription.cursorColor
            val cursorBrush = SolidBrush(cursorColor)
            val decoration = ComposableLambdas.composableLambda(-288211827, DecorationLambda(leadingContent, selectionOptions, interactionState, mutableInteractionSource, leadingContent2, value, contentDescription2, selectionOptions2, interactionSource2, extraContent, maximumChars2, currentSelection, highlightRange, currentContent, contentDescription), composer)
            // The nullable mutableInteractionSource and leadingContent2 are forwarded as is, with
            // an explicit null between them. The same leadingContent text also feeds
            // DecorationLambda, so the field and its decoration see one string.
            OutlinedTextFieldKt.textField(leadingContent, colors, sized, selectionOptions, interactionSource, minimumChars, handles, maximumChars, interactionState, changedFlags, collapsedContent, mutableInteractionSource, null, leadingContent2, cursorBrush, decoration, composer, 0, 196608, 4096)
        }
    }
}
