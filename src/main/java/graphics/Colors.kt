package graphics

import androidx.compose.ui.graphics.Color

/** Colours the hand-written screens use by name. */
object Colors {
    /** Screen background: white. */
    @JvmStatic
    val background: Color get() = Color.White

    /** The currency sign before an amount: black. */
    @JvmStatic
    val currencyPrefix: Color get() = Color.Black

    /** Spinner colour of the expense loader, as in the monthly expense loader: light grey. */
    @JvmStatic
    val indicator: Color get() = Color.LightGray

    /** Spinner track of the expense loader, as in the monthly expense loader: red. */
    @JvmStatic
    val indicatorTrack: Color get() = Color.Red
}
