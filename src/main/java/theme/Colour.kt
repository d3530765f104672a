package theme

import androidx.compose.ui.graphics.Color

/**
 * Theme colours as packed Color values (Color.value as Long), numbered as in app.theme.Palette:
 * Swatch11 is 0xFF232530 and Swatch14 is 0x80292929 (swatch12 at half opacity).
 */
object Colour {
    @JvmField
    val Swatch11: Long = Color(0xFF232530).value.toLong()

    @JvmField
    val Swatch14: Long = Color(0x80292929).value.toLong()
}
