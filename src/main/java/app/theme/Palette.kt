/*
 * Defines the app's colour table as thirty numbered swatches, then named roles that each reuse one
 * swatch, except background. A role holds the same Color value as its swatch, so changing a swatch
 * literal recolours every role that names it. Several roles share one swatch, such as swatch1 for
 * primary and the button roles.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors are given as 0xAARRGGBB and packed by Compose's Color. They are initialized in
 * textual order, with the init block running between swatch8 and swatch9.
 */
object Palette {

    val swatch1 = Color(0xFFEC1D23)
    val swatch2 = Color(0xFFD0BCFF)
    val swatch3 = Color(0xFFCCC2DC)
    val swatch4 = Color(0xFFEFB8C8)
    val swatch5 = Color(0xFF4A4343)
    val swatch6 = Color(0xFF0A81FC)
    val swatch7 = Color(0xFFDEDEDE)
    val swatch8 = Color(0xFFF1F3F9)

    init {
        Color(0xFF6650A4)
        Color(0xFF625B71)
    }

    val swatch9 = Color(0xFF7D5260)
    val swatch10 = Color(0xFF3581F2)
    val swatch11 = Color(0xFF232530)
    val swatch12 = Color(0xFF292929)
    val swatch13 = Color(0xFFFF5722)
    /**
     * Alpha 0x80 is 128 of 255, about half opacity, over the same RGB as swatch12.
     */
    val swatch14 = Color(0x80292929)
    val swatch15 = Color(0xFFF5F5F5)
    val swatch16 = Color(0xFF88878D)
    val swatch17 = Color(0xFF1EB15A)
    val swatch18 = Color(0xFF12B50C)
    val swatch19 = Color(0xFFC8C8C8)
    val swatch20 = Color(0xFF293F55)
    val swatch21 = Color(0xFF3681F2)
    /**
     * Same value as swatch11, so the two compare equal as Color.
     */
    val swatch22 = Color(0xFF232530)
    val swatch23 = Color(0xFF1C1C1C)
    val swatch24 = Color(0xFF707070)
    val swatch25 = Color(0xFFF7F7FA)
    val swatch26 = Color(0xFF444555)
    val swatch27 = Color(0xFF1C1A27)
    val swatch28 = Color(0xFFEFFFEA)
    val swatch29 = Color(0xFFF8F8F8)
    val swatch30 = Color(0xFF161F47)

    // The roles that the screens name, each one of the swatches above.
    val primary = swatch1
    val indicator = swatch19
    val buttonContainer = swatch1
    val buttonBackground = swatch1
    val withdrawLabel = swatch1
    val buttonDisabledContainer = swatch7
    val buttonDisabledBackground = swatch7
    val disabledSwatch = swatch7
    val borderGrey = swatch7
    val accent = swatch6
    val linkText = swatch6
    val textPrimary = swatch11
    /**
     * Without this rename, textPrimary and TextPrimary would both compile to a JVM getter named
     * getTextPrimary and clash.
     */
    @get:JvmName("getTextPrimaryRole")
    val TextPrimary = swatch11
    val amountText = swatch12
    val sectionTitle = swatch12
    val labelGrey = swatch16
    val emptyStateText = swatch24
    val previewBorder = swatch19
    val emptyStateIcon = swatch19
    val increase = swatch17
    val capturedBorder = swatch18
    val reminderBackground = swatch8
    val lightBackground = swatch25
    val categoryListBackground = swatch29
    val highlightBackground = swatch28
    val creditBackground = swatch28
    /**
     * Opaque white, built here directly rather than taken from a swatch.
     */
    val background = Color(0xFFFFFFFF)
}
