package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.zalmevex.africa.selfcare.R

/** The app's Cabin font family (regular, italic and medium faces), as built in ThemeStyles. */
object AppFonts {
    @JvmStatic
    val fontFamily: FontFamily = FontFamily(
        Font(R.font.cabin_regular, FontWeight.Normal),
        Font(R.font.cabin_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.cabin_medium, FontWeight.Medium)
    )
}
