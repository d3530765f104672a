package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.R

object ThemeStyles {
    @JvmField
    val stateRules: FontFamily

    @JvmField
    val textStyles: Typography

    init {
        // The three cabin faces are each paired with a weight. Their array order is the list
        // order handed to the font family.
        val fonts = arrayOfNulls<Font>(3)
        fonts[0] = Font(
                R.font.cabin_regular, FontWeight.Normal
        )
        fonts[1] = Font(
                R.font.cabin_italic, FontWeight.Normal, FontStyle.Italic
        )
        fonts[2] = Font(R.font.cabin_medium, FontWeight.Medium)
        // Must be assigned before textStyles, because every style below receives it.
        stateRules = FontFamily(fonts.filterNotNull())
        // The typography receives nine styles in a fixed order. Sizes in order are 14, 18, 18,
        // 14, 16, 16, 12, unset and 9 sp. The fifth alone sets a letter spacing of 0.5 sp and a
        // line height of 24 sp. The eighth leaves its size unset.
        textStyles = Typography(
                displaySmall = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = stateRules
                ),
                headlineLarge = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = stateRules
                ),
                headlineSmall = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = stateRules
                ),
                titleMedium = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = stateRules
                ),
                bodyLarge = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = stateRules,
                        letterSpacing = 0.5.sp,
                        lineHeight = 24.sp
                ),
                bodyMedium = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = stateRules
                ),
                bodySmall = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = stateRules
                ),
                labelMedium = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontFamily = stateRules
                ),
                labelSmall = TextStyle(
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = stateRules
                )
        )
    }

    /** The names the Compose screens read them by. */
    @JvmStatic
    val fontFamily: FontFamily get() = stateRules

    @JvmStatic
    val typography: Typography get() = textStyles
}
