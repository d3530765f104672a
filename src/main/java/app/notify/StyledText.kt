/*
 * Two overloads of a Material Text wrapper, one for plain strings and one for AnnotatedString,
 * both passing each argument straight through. The base style is textStyle when given, else style,
 * which defaults to the ambient LocalTextStyle. Unspecified color, size, spacing and line height,
 * and null weight or alignment, leave the base style's values in place.
 */
package app.notify

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * A line of text in the app's text style. [style] (or its older name [textStyle]) sets the base
 * style; the other arguments override single attributes of it.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    textStyle: TextStyle? = null,
) {
    // textStyle wins over style whenever both are passed, so a call giving both ignores style.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        textAlign = textAlign,
        style = textStyle ?: style,
    )
}

/** The same for text that carries its own spans. */
@Composable
fun StyledText(
    annotatedText: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    textStyle: TextStyle? = null,
) {
    // Spans inside annotatedText apply on top of these arguments, as Text merges them over the
    // resolved style.
    Text(
        text = annotatedText,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        textAlign = textAlign,
        style = textStyle ?: style,
    )
}
