/*
 * Folds elements into one string, adding ", " only after the first element.
 */
package app.chain

import androidx.compose.ui.Modifier.Element

object CommaJoiner : (String, Element) -> String {
    override fun invoke(acc: String, element: Element): String =
        if (acc.isEmpty()) element.toString() else "$acc, $element"
}
