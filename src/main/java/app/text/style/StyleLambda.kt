/*
 * A no-argument function whose result depends on caseIndex: case 0 returns the style's alpha, and
 * any other index returns the style itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.style

import androidx.compose.ui.text.style.TextForegroundStyle

internal class StyleLambda(val style: TextForegroundStyle, val caseIndex: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> style.alpha
            else -> style
        }
    }

}
