/*
 * Supplies the Material 3 colour scheme for the Compose screens. Theme picks a wallpaper-based
 * dynamic scheme when dynamicColor is true on Android 12 or later, otherwise one of two fixed
 * schemes chosen by darkTheme, and wraps content in MaterialTheme. The top-level AppTheme function
 * calls Theme with its defaults, so it follows the system dark setting with dynamic colour on.
 */
package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** Material 3 theme of the Compose screens. */
object AppTheme {

    /**
     * Only primary, secondary and tertiary are set here; every other role keeps the Material
     * default of the dark scheme.
     */
    @JvmField
    val DarkColors: ColorScheme = darkColorScheme(
        primary = Color(0xFFD0BCFF),
        secondary = Color(0xFFCCC2DC),
        tertiary = Color(0xFFEFB8C8)
    )

    @JvmField
    val LightColors: ColorScheme = lightColorScheme(
        primary = Color(0xFF6650A4),
        secondary = Color(0xFF625B71),
        tertiary = Color(0xFF7D5260)
    )

    /**
     * Dynamic colours (Android 12 and later) take the wallpaper's palette; otherwise the fixed
     * light or dark scheme is used.
     */
    @Composable
    fun Theme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = true,
        content: @Composable () -> Unit
    ) {
        val colorScheme = when {
            // The SDK check stands with dynamicColor because the dynamic scheme functions need API
            // 31; below that, darkTheme alone picks the fixed scheme.
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val context = LocalContext.current
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            }
            darkTheme -> DarkColors
            else -> LightColors
        }
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

/** Shorthand for [AppTheme.Theme] with its defaults. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    AppTheme.Theme(content = content)
}
