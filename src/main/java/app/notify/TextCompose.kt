package app.notify

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * A text in the given style, for plain or spanned text: [annotatedText] is shown when given,
 * [text] otherwise. [color] and [fontSize] override the style's values unless unspecified.
 */
@Composable
fun TextCompose(
    modifier: Modifier = Modifier,
    text: String = "",
    annotatedText: AnnotatedString? = null,
    textStyle: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    if (annotatedText != null) {
        Text(text = annotatedText, modifier = modifier, color = color, fontSize = fontSize, style = textStyle,
            maxLines = maxLines, overflow = overflow)
    } else {
        Text(text = text, modifier = modifier, color = color, fontSize = fontSize, style = textStyle,
            maxLines = maxLines, overflow = overflow)
    }
}
